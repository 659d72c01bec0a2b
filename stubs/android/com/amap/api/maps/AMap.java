// Stand-in for the AMap map SDK. The map is a renderer: this one draws nothing and keeps the
// markers, lines and camera it is given, so a test can read them back.
package com.amap.api.maps;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class AMap {

    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private LatLngBounds cameraBounds;

    AMap() {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** Moves the camera; the callback hears that the move finished on the next main-loop turn. */
    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        cameraBounds = update.bounds;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(callback::onFinish);
        }
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        return polyline;
    }

    /** Takes every marker and line off the map. */
    public void clear() {
        markers.clear();
        polylines.clear();
    }

    public List<Marker> getMarkers() {
        return markers;
    }

    public List<Polyline> getPolylines() {
        return polylines;
    }

    /** The box the camera was last moved to show, or null. */
    public LatLngBounds getCameraBounds() {
        return cameraBounds;
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }
}
