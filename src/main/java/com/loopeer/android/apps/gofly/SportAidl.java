/*
 * Binder contract for a sport-tracking service: start, pause, resume and stop a session, query its
 * state, and fetch the current display point and recorded coordinates. Stub is the service side.
 * It turns each incoming transaction code into a call on the implementing object and writes the
 * result into the reply Parcel. Proxy is the client side. It writes the interface token, sends the
 * matching code synchronously, and reads the reply back. Both sides must agree on the descriptor
 * string, the code for each method (1 start through 8 getPoints) and the reply layout, so changing
 * any of them on only one side breaks every call.
 */
package com.loopeer.android.apps.gofly;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.loopeer.android.apps.gofly.model.DisplayPoint;
import com.loopeer.android.apps.gofly.model.LatLng2;

import java.util.List;

public interface SportAidl extends IInterface {

    /**
     * The service extends this and implements the eight methods. Clients never hold a Stub
     * directly in another process; they go through asInterface.
     */
    public static abstract class Stub extends Binder implements SportAidl {

        private static class Proxy implements SportAidl {
            /**
             * Binder of the remote service; every call is sent through it.
             */
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public void start() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.loopeer.android.apps.gofly.ISportAidl");
                    // Flags 0 makes this a blocking two-way call, so the caller waits for the
                    // service to finish start.
                    this.remote.transact(1, _data, _reply, 0);
                    // Rethrows any exception the service wrote into the reply; a clean reply holds
                    // only the no-exception marker.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public DisplayPoint getDisplayPoint() throws RemoteException {
                DisplayPoint _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.loopeer.android.apps.gofly.ISportAidl");
                    this.remote.transact(2, _data, _reply, 0);
                    _reply.readException();
                    // The reply carries a presence flag before the object. For example, a service
                    // returning null writes 0, so this returns null without reading further. A
                    // non-null point writes 1 and then its fields.
                    if (_reply.readInt() != 0) {
                        _result = DisplayPoint.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public boolean isRunning() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.loopeer.android.apps.gofly.ISportAidl");
                    this.remote.transact(3, _data, _reply, 0);
                    _reply.readException();
                    // Booleans travel as ints: the stub writes 1 for true and 0 for false, and any
                    // non-zero value reads as true.
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public boolean isPaused() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.loopeer.android.apps.gofly.ISportAidl");
                    this.remote.transact(4, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void pause() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.loopeer.android.apps.gofly.ISportAidl");
                    this.remote.transact(5, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void resume() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.loopeer.android.apps.gofly.ISportAidl");
                    this.remote.transact(6, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void stop() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.loopeer.android.apps.gofly.ISportAidl");
                    this.remote.transact(7, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public List<LatLng2> getPoints() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.loopeer.android.apps.gofly.ISportAidl");
                    this.remote.transact(8, _data, _reply, 0);
                    _reply.readException();
                    // Builds a new ArrayList from the typed list that the stub wrote with
                    // writeTypedList, using LatLng2.CREATOR for each element.
                    return _reply.createTypedArrayList(LatLng2.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        public Stub() {
            // Registers this object under the descriptor, so queryLocalInterface in the same
            // process finds it and skips marshalling.
            attachInterface(this, "com.loopeer.android.apps.gofly.ISportAidl");
        }

        /**
         * Converts a binder from a service connection into a SportAidl. A null binder gives null.
         * A binder that lives in this process returns the Stub itself, so calls are direct. Any
         * other binder is wrapped in a new Proxy.
         */
        public static SportAidl asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("com.loopeer.android.apps.gofly.ISportAidl");
            if (iin == null || !(iin instanceof SportAidl)) {
                return new Proxy(obj);
            }
            return (SportAidl) iin;
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Service-side dispatch. Each case first checks the interface token written by the Proxy,
         * so a caller of another interface fails before any method runs. It then calls the method
         * and writes the no-exception marker before any result.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    data.enforceInterface("com.loopeer.android.apps.gofly.ISportAidl");
                    start();
                    reply.writeNoException();
                    return true;
                case 2:
                    data.enforceInterface("com.loopeer.android.apps.gofly.ISportAidl");
                    DisplayPoint _result = getDisplayPoint();
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        // PARCELABLE_WRITE_RETURN_VALUE marks the point as a return value,
                        // matching the 1 written just before it.
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case 3:
                    data.enforceInterface("com.loopeer.android.apps.gofly.ISportAidl");
                    boolean _result2 = isRunning();
                    reply.writeNoException();
                    reply.writeInt(_result2 ? 1 : 0);
                    return true;
                case 4:
                    data.enforceInterface("com.loopeer.android.apps.gofly.ISportAidl");
                    boolean _result3 = isPaused();
                    reply.writeNoException();
                    reply.writeInt(_result3 ? 1 : 0);
                    return true;
                case 5:
                    data.enforceInterface("com.loopeer.android.apps.gofly.ISportAidl");
                    pause();
                    reply.writeNoException();
                    return true;
                case 6:
                    data.enforceInterface("com.loopeer.android.apps.gofly.ISportAidl");
                    resume();
                    reply.writeNoException();
                    return true;
                case 7:
                    data.enforceInterface("com.loopeer.android.apps.gofly.ISportAidl");
                    stop();
                    reply.writeNoException();
                    return true;
                case 8:
                    data.enforceInterface("com.loopeer.android.apps.gofly.ISportAidl");
                    List<LatLng2> _result4 = getPoints();
                    reply.writeNoException();
                    reply.writeTypedList(_result4);
                    return true;
                // Answers the framework's descriptor query with the same string the Proxy writes
                // and enforceInterface checks.
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.loopeer.android.apps.gofly.ISportAidl");
                    return true;
                default:
                    // Unknown codes go to Binder, which handles the framework's built-in
                    // transactions and returns false otherwise.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }

    List<LatLng2> getPoints() throws RemoteException;

    DisplayPoint getDisplayPoint() throws RemoteException;

    boolean isPaused() throws RemoteException;

    boolean isRunning() throws RemoteException;

    void pause() throws RemoteException;

    void resume() throws RemoteException;

    void start() throws RemoteException;

    void stop() throws RemoteException;
}
