/*
 * Filters AMap location fixes and builds up the accepted track. processLocation keeps a fix only
 * if isValidFix passes; it then updates the DisplayPoint from that fix and appends its coordinates
 * with a formatted timestamp. reset() must run first, because points and displayPoint start as
 * null. carryOverDistance starts a fresh DisplayPoint that keeps only the distance. clear() drops
 * the DisplayPoint and the last fix but keeps points.
 */
package com.loopeer.android.apps.gofly.tracking;

import com.amap.api.location.AMapLocation;
import com.loopeer.android.apps.gofly.model.DisplayPoint;
import com.loopeer.android.apps.gofly.model.LatLng2;
import com.loopeer.android.apps.gofly.util.DateUtil;
import com.loopeer.android.apps.gofly.util.DistanceUtils;

import java.util.ArrayList;
import java.util.List;

public class TrackRecorder {
    private DisplayPoint displayPoint;
    private AMapLocation lastLocation;
    private List<LatLng2> points;

    public void reset() {
        displayPoint = new DisplayPoint();
        lastLocation = null;
        points = new ArrayList<>();
    }

    public synchronized DisplayPoint processLocation(AMapLocation location) {
        if (isValidFix(location)) {
            updateDisplayPoint(location);
            points.add(new LatLng2(location.getLatitude(), location.getLongitude(), DateUtil.formatDateSlash(System.currentTimeMillis())));
        }
        // The same DisplayPoint object is returned whether or not the fix was kept, and null is
        // returned after clear().
        return displayPoint;
    }

    // accepts successful GPS fixes with accuracy within 100 that moved more than 10 from the last accepted one
    private boolean isValidFix(AMapLocation candidate) {
        boolean valid = false;
        // lastLocation advances only on accepted fixes, so each distance is measured from the last
        // kept point. For example, with fixes 6 apart, the second is dropped (6) and the third is
        // kept (12). A fix at exactly (0,0) is rejected.
        if(candidate != null && candidate.getErrorCode() == AMapLocation.LOCATION_SUCCESS
                && candidate.getLocationType() == AMapLocation.LOCATION_TYPE_GPS
                && !(candidate.getAccuracy() > 100)
                && !(candidate.getAccuracy() <0)
                && (candidate.getLatitude() != 0 || candidate.getLongitude() !=0)
                && (lastLocation == null || Math.abs(DistanceUtils.distanceBetween(candidate, lastLocation)) > 10)) {
            lastLocation = candidate;
            valid = true;
        }
        return valid;
    }

    private void updateDisplayPoint(AMapLocation location) {
        if (displayPoint != null) {
            displayPoint.setData(location);
        }
    }

    public void carryOverDistance() {
        // For example, a distance of 1200 is copied into the new point, while every other field
        // keeps the default of a new DisplayPoint.
        DisplayPoint next = new DisplayPoint();
        next.distance = displayPoint.distance;
        displayPoint = next;
    }

    public void clear() {
        displayPoint = null;
        lastLocation = null;
    }

    public List<LatLng2> getPoints() {
        return points;
    }
}
