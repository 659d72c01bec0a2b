/*
 * Passes each location fix from the location client straight to RunService.onLocation, which runs
 * it through the track recorder; the private constructor leaves create as the only way to get one.
 */
package com.loopeer.android.apps.gofly.service;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

final class LocationForwarder implements AMapLocationListener {
    private final RunService service;

    private LocationForwarder(RunService service) {
        this.service = service;
    }

    public static AMapLocationListener create(RunService service) {
        return new LocationForwarder(service);
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        service.onLocation(amapLocation);
    }
}
