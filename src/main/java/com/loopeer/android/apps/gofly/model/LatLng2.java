/*
 * Stores a latitude/longitude pair with an optional time string, passes through Parcels, and
 * converts to the map SDK's LatLng for drawing.
 */
package com.loopeer.android.apps.gofly.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps.model.LatLng;

public class LatLng2 implements Parcelable {

    public double latitude;
    public double longitude;
    public String time;

    /**
     * time stays null with this constructor; writeString and readString carry that null through a
     * Parcel.
     */
    public LatLng2(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public LatLng2(double latitude, double longitude, String time) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.time = time;
    }

    /**
     * Field order here must match writeToParcel: latitude, longitude, then time.
     */
    protected LatLng2(Parcel in) {
        latitude = in.readDouble();
        longitude = in.readDouble();
        time = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(time);
    }

    public static final Creator<LatLng2> CREATOR = new Creator<LatLng2>() {
        @Override
        public LatLng2 createFromParcel(Parcel in) {
            return new LatLng2(in);
        }

        @Override
        public LatLng2[] newArray(int size) {
            return new LatLng2[size];
        }
    };

    /**
     * Builds a new map LatLng from the current field values on each call; time is not carried
     * over.
     */
    public LatLng toMapLatLng() {
        return new LatLng(latitude, longitude);
    }

}
