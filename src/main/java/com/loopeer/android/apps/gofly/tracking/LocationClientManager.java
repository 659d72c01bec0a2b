/*
 * Keeps one AMapLocationClient, created on the first getInstance call with the application
 * context, and forwards option, start, stop and destroy calls to it. setLocationListener only
 * stores the listener; start() attaches it to the client before starting location updates. A
 * listener set while updates are running is therefore applied only on the next start().
 */
package com.loopeer.android.apps.gofly.tracking;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.loopeer.android.apps.gofly.GoFlyApp;

public class LocationClientManager {
    private static LocationClientManager instance;
    private AMapLocationClient client;
    private AMapLocationListener listener;

    private LocationClientManager() {}

    public static LocationClientManager getInstance() {
        if (instance == null) {
            instance = new LocationClientManager();
            instance.client = new AMapLocationClient(GoFlyApp.getInstance());
        }
        return instance;
    }

    /**
     * Returns a new option with address lookup turned off and sensors turned on; it has no effect
     * until passed to setClientOption.
     */
    public  AMapLocationClientOption createDefaultOption() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setNeedAddress(false);
        option.setSensorEnable(true);
        return option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setClientOption(AMapLocationClientOption option) {
        client.setLocationOption(option);
    }

    public void start() {
        client.setLocationListener(listener);
        client.startLocation();
    }

    public void stop() {
        client.stopLocation();
    }

    public void destroy() {
        client.onDestroy();
    }
}
