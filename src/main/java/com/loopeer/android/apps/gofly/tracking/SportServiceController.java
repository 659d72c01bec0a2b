/*
 * Connects the UI to RunService. It binds through a ServiceConnection, forwards pause, stop and
 * resume calls and queries over the SportAidl interface, and polls the service once a second on a
 * Timer thread. Each DisplayPoint from a poll is pushed to the registered PointListeners.
 * connectionState keeps repeated bind calls from binding twice. service stays null until
 * onServiceConnected runs, and every call checks for null before using it. Starting and stopping
 * the timer, isRecording, and each listener callback all lock this instance.
 */
package com.loopeer.android.apps.gofly.tracking;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.loopeer.android.apps.gofly.GoFlyApp;
import com.loopeer.android.apps.gofly.Navigator;
import com.loopeer.android.apps.gofly.SportAidl;
import com.loopeer.android.apps.gofly.model.DisplayPoint;
import com.loopeer.android.apps.gofly.model.LatLng2;
import com.loopeer.android.apps.gofly.service.RunService;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

public class SportServiceController {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile SportServiceController instance;

    private SportAidl service;
    private ServiceConnection serviceConnection;
    private Timer timer;

    // 0 = disconnected, 1 = connecting, 2 = connected
    private int connectionState;
    /**
     * Created on the first addListener call, so it stays null until a listener is registered.
     */
    private List<PointListener> listeners;

    private SportServiceController() {}

    public static SportServiceController getInstance() {
        if (instance == null) {
            synchronized (SportServiceController.class) {
                if (instance == null) {
                    instance = new SportServiceController();
                }
            }
        }
        return instance;
    }

    /**
     * This does not bind; poll ticks find service null and do nothing until bindSportService has
     * connected.
     */
    public void startTracking() {
        Navigator.startRunService();
        startPolling();
    }

    /**
     * service is null before the connection is made and after unbinding; the call then only
     * stops polling.
     */
    public void pauseTracking() {
        try {
            if (service != null) service.pause();
            stopPolling();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * service.stop() and stopPolling share one try block, so if the remote call throws, the timer
     * is left running.
     */
    public void stopTracking() {
        try {
            if (service != null) service.stop();
            stopPolling();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * startPolling does nothing when a timer already exists, so calling resume twice does not
     * create a second poller.
     */
    public void resumeTracking() {
        try {
            if (service != null) service.resume();
            startPolling();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false if the service is not bound yet or the remote call fails.
     */
    public synchronized boolean isRecording() {
        boolean isRecording = false;
        try {
            isRecording = service != null && service.isRunning();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return isRecording;
    }

    /**
     * Returns null if the service is not bound yet or the remote call fails.
     */
    public List<LatLng2> getRecordedPoints() {
        List<LatLng2> points = null;
        try {
            points = service != null ? service.getPoints() : null;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return points;
    }

    /**
     * Returning while connecting (1) as well as connected (2) means a second call made before
     * onServiceConnected does not issue another bindService. BIND_AUTO_CREATE creates the service
     * if it is not running.
     */
    public void bindSportService() {
        if (connectionState == 1 || connectionState == 2) {
            return;
        }
        connectionState = 1;
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                connectionState = 2;
                service = SportAidl.Stub.asInterface(binder);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Resetting to 0 lets a later bindSportService call bind again, but
                // serviceConnection keeps its old value here.
                connectionState = 0;
                service = null;
            }
        };
        GoFlyApp.getInstance().bindService(new Intent(GoFlyApp.getInstance(), RunService.class), serviceConnection, Context.BIND_AUTO_CREATE);
    }

    public void unbindSportService() {
        if (connectionState == 0) {
            return;
        }
        // While still connecting, service is null, but the pending binding is undone all the same.
        if (serviceConnection != null) {
            GoFlyApp.getInstance().unbindService(serviceConnection);
            service = null;
            serviceConnection = null;
        }
        connectionState = 0;
    }

    /**
     * A delay of 0 and a period of 1000 ms give one poll immediately and then one each second.
     */
    private synchronized void startPolling() {
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (service != null) {
                        try {
                            notifyListeners(service.getDisplayPoint());
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }, 0, 1000);
        }
    }

    private synchronized void stopPolling() {
        if (timer != null) {
            // A cancelled Timer cannot take new tasks, so it is purged and set to null; the next
            // startPolling then builds a fresh Timer.
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    public void addListener(PointListener listener) {
        if (listeners == null) {
            // The timer thread walks this list while the main thread adds and removes listeners.
            listeners = new CopyOnWriteArrayList<>();
        }
        listeners.add(listener);
    }

    public void removeListener(PointListener listener) {
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    /**
     * Runs on the Timer thread, so listeners are called off the main thread. Each callback holds
     * this instance's lock, so it cannot overlap startPolling, stopPolling or isRecording.
     */
    private void notifyListeners(DisplayPoint displayPoint) {
        if (listeners != null) {
            for (PointListener listener : listeners) {
                synchronized (this) {
                    listener.onPointUpdated(displayPoint);
                }
            }
        }
    }

    public interface PointListener {
        void onPointUpdated(DisplayPoint point);
    }
}
