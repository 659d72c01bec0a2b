// Stand-in for the AMap location SDK: a position fix (an android.location.Location) with the SDK's
// error code and location type.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    public static final int LOCATION_SUCCESS = 0;
    /** No location permission. */
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    public static final int LOCATION_TYPE_GPS = 1;

    private int errorCode = LOCATION_SUCCESS;
    private int locationType;

    /** A fix from the given platform location; a GPS fix has type LOCATION_TYPE_GPS. */
    public AMapLocation(Location location) {
        super(location);
        if (android.location.LocationManager.GPS_PROVIDER.equals(location.getProvider())) {
            locationType = LOCATION_TYPE_GPS;
        }
    }

    /** A failed fix. */
    public AMapLocation(String provider, int errorCode) {
        super(provider);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getLocationType() {
        return locationType;
    }
}
