package com.loopeer.android.apps.gofly.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.location.AMapLocation;
import com.loopeer.android.apps.gofly.util.DistanceUtils;

public class DisplayPoint implements Parcelable {
    public double distance;

    private LatLng2 mCurrentLatLng2;
    private LatLng2 mLastLatLng2;

    public DisplayPoint() {
    }

    /**
     * Adds the distance between successive fixes. The first fix only sets the starting point and
     * adds nothing, and null locations are ignored.
     */
    public void setData(AMapLocation location) {
        if (location != null) {
            mCurrentLatLng2 = new LatLng2(location.getLatitude(), location.getLongitude());
            if (mLastLatLng2 != null) {
                double dis = DistanceUtils.distanceBetween(mLastLatLng2, mCurrentLatLng2);
                distance = distance + dis;
                mLastLatLng2 = mCurrentLatLng2;
            } else {
                mLastLatLng2 = mCurrentLatLng2;
            }
        }
    }

    /**
     * Read order must match writeToParcel: distance, then the current point, then the last point.
     */
    protected DisplayPoint(Parcel in) {
        distance = in.readDouble();
        mCurrentLatLng2 = in.readParcelable(LatLng2.class.getClassLoader());
        mLastLatLng2 = in.readParcelable(LatLng2.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(distance);
        dest.writeParcelable(mCurrentLatLng2, flags);
        dest.writeParcelable(mLastLatLng2, flags);
    }

    public static final Creator<DisplayPoint> CREATOR = new Creator<DisplayPoint>() {
        @Override
        public DisplayPoint createFromParcel(Parcel in) {
            return new DisplayPoint(in);
        }

        @Override
        public DisplayPoint[] newArray(int size) {
            return new DisplayPoint[size];
        }
    };

}
