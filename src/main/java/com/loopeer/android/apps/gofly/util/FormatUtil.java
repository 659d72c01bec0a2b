/*
 * Formats run statistics for display and checks whether GPS location is enabled.
 */
package com.loopeer.android.apps.gofly.util;

import android.content.Context;
import android.location.LocationManager;

import com.loopeer.android.apps.gofly.GoFlyApp;

public class FormatUtil {
    /**
     * 3725 gives 01:02:05; under an hour the hour part is dropped, so 125 gives 02:05.
     */
    public static String formatDuration(int second) {
        int h = second / 3600;
        int m = second % 3600 / 60;
        int s = second % 60;
        if (h == 0) {
            return String.format("%02d:%02d", m, s);
        } else {
            return String.format("%02d:%02d:%02d", h, m, s);
        }
    }

    public static String formatDistance(int distance) {
        return String.format("%.2f", (float) distance / 1000);
    }

    /**
     * Hours are discarded, so 3725 shows as 02'05 followed by a double quote.
     */
    public static String formatPace(int second) {
        int m = second % 3600 / 60;
        int s = second % 60;
        return String.format("%02d'%02d\"", m, s);
    }

    /**
     * Gives seconds per kilometre from metres and seconds: 2500 m in 750 s gives 300, and a zero
     * distance returns 0 instead of dividing.
     */
    public static int calcPaceSeconds(float distance, int duration) {//(m,s)
        if (distance == 0) return 0;
        float distanceKm = distance / 1000;
        return (int) (duration / distanceKm);
    }

    public static boolean isGpsEnabled() {
        LocationManager locationManager = (LocationManager)
                GoFlyApp.getAppContext().getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

}
