/*
 * Computes the great-circle distance in meters between two points, given either as Android
 * Locations or as LatLng2 values. Both overloads pass plain degrees to one haversine routine on a
 * sphere of the WGS-84 equatorial radius.
 */
package com.loopeer.android.apps.gofly.util;

import android.location.Location;

import com.loopeer.android.apps.gofly.model.LatLng2;

public class DistanceUtils {
    /**
     * In meters.
     */
    public static final double EARTH_RADIUS = 6378137.0;

    public static double distanceBetween(Location p1, Location p2) {
        double lat1 = p1.getLatitude();
        double lon1 = p1.getLongitude();

        double lat2 = p2.getLatitude();
        double lon2 = p2.getLongitude();

        return haversineDistance(lat1, lon1, lat2, lon2);
    }

    public static double distanceBetween(LatLng2 p1, LatLng2 p2) {
        double lat1 = p1.latitude;
        double lon1 = p1.longitude;

        double lat2 = p2.latitude;
        double lon2 = p2.longitude;

        return haversineDistance(lat1, lon1, lat2, lon2);
    }

    // Haversine formula, result in meters rounded to four decimals
    public static double haversineDistance(double lat1, double lon1, double lat2, double lon2) {
        lat1 = toRadians(lat1);
        lat2 = toRadians(lat2);
        // The difference is squared, so the order of the two latitudes does not matter.
        double hsinLat = Math.pow(Math.sin((lat1 - lat2) / 2), 2.0);
        double hsinLon = Math.pow(Math.sin((toRadians(lon1) - toRadians(lon2)) / 2), 2.0);
        double a = hsinLat + Math.cos(lat1) * Math.cos(lat2) * hsinLon;
        // c is the central angle in radians. Antipodal points give a = 1 and c = π, about
        // 20,037,508 m.
        double c = 2 * Math.asin(Math.sqrt(a));
        double distance = EARTH_RADIUS * c;
        // Rounds to four decimals: 1234.56789 becomes 12345678.9, rounds to 12345679, and comes
        // back as 1234.5679.
        return Math.round(distance * 10000) / 10000.0;
    }

    private static double toRadians(double theta) {
        return Math.PI * theta / 180.0;
    }
}
