/*
 * Feeds hand-made location fixes straight into a fresh TrackRecorder and counts the points it
 * keeps, with no activity or service involved. The fixes cover a failed fix, a network fix,
 * accuracy of 101 and -1, the 0/0 position and a step under ten metres, all of which must be
 * dropped, then a 100 m accuracy fix and a longer step, which must be kept.
 */
package com.loopeer.android.apps.gofly.run;

import android.location.Location;
import android.location.LocationManager;

import com.amap.api.location.AMapLocation;
import com.loopeer.android.apps.gofly.model.DisplayPoint;
import com.loopeer.android.apps.gofly.tracking.TrackRecorder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TrackFilterTest {

    @Test
    public void keepsOnlyAccurateGpsFixesMoreThanTenMetresApart() {
        TrackRecorder recorder = new TrackRecorder();
        recorder.reset();

        // The only kept point until the 100 m accuracy fix; every fix in between is rejected.
        recorder.processLocation(fix(LocationManager.GPS_PROVIDER, 31.2, 121.4, 8));
        // failed fix, network fix, accuracy worse than 100 m or negative, the 0/0 position
        recorder.processLocation(new AMapLocation(LocationManager.GPS_PROVIDER, AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION));
        recorder.processLocation(fix(LocationManager.NETWORK_PROVIDER, 31.201, 121.4, 8));
        recorder.processLocation(fix(LocationManager.GPS_PROVIDER, 31.201, 121.4, 101));
        recorder.processLocation(fix(LocationManager.GPS_PROVIDER, 31.201, 121.4, -1));
        recorder.processLocation(fix(LocationManager.GPS_PROVIDER, 0, 0, 8));
        // 8.9 m from the last kept fix: too short a step
        recorder.processLocation(fix(LocationManager.GPS_PROVIDER, 31.20008, 121.4, 8));
        assertEquals(1, recorder.getPoints().size());

        // 100 m accuracy is still good; 11.1 m, then 22.3 m on
        recorder.processLocation(fix(LocationManager.GPS_PROVIDER, 31.2001, 121.4, 100));
        // 31.2001 lies 0.0001 degrees, about 11.1 m, past the first point, and 31.2003 another
        // 22.3 m. The returned point carries the running total, 11.1 + 22.3 = 33.4 m.
        DisplayPoint point = recorder.processLocation(fix(LocationManager.GPS_PROVIDER, 31.2003, 121.4, 8));
        assertEquals(3, recorder.getPoints().size());
        assertEquals(33.4, point.distance, 0.1);
    }

    /**
     * Wraps a platform Location in an AMapLocation; only provider, latitude, longitude and
     * accuracy are set.
     */
    private static AMapLocation fix(String provider, double latitude, double longitude, float accuracy) {
        Location location = new Location(provider);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(accuracy);
        return new AMapLocation(location);
    }
}
