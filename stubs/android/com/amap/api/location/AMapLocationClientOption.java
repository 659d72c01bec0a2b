// Stand-in for the AMap location SDK: the client's settings.
package com.amap.api.location;

public class AMapLocationClientOption {

    private long interval = 2000;
    private boolean needAddress = true;
    private boolean sensorEnable;

    public long getInterval() {
        return interval;
    }

    /** Reverse geocoding of each fix; the stand-in has no geocoder, so fixes carry no address. */
    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    /** Use of the device's sensors (bearing); the stand-in takes what the GPS provider gives. */
    public AMapLocationClientOption setSensorEnable(boolean sensorEnable) {
        this.sensorEnable = sensorEnable;
        return this;
    }
}
