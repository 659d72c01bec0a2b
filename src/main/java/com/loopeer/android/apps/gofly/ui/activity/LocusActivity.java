/*
 * Shows one recorded track on an AMap map. The Locus in the intent extra "extra_sport" is bound to
 * the info card. Its points are read off the main thread and, when there are more than two, the
 * camera is fitted to them before start and end markers and a polyline are added. The MapView gets
 * the activity's create, resume, pause, save and destroy callbacks passed on. initMap must run
 * before loadSport, because drawing uses the map field. A new intent clears the map and loads the
 * track it carries.
 */
package com.loopeer.android.apps.gofly.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.afollestad.materialdialogs.util.TypefaceHelper;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.loopeer.android.apps.gofly.R;
import com.loopeer.android.apps.gofly.databinding.ActivityLocusBinding;
import com.loopeer.android.apps.gofly.model.Locus;
import com.loopeer.android.apps.gofly.util.LocusFileHelper;
import com.loopeer.android.librarys.imagegroupview.utils.DisplayUtils;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LocusActivity extends GoFlyBaseActivity {
    private ActivityLocusBinding binding;

    private Locus sport;
    private AMap map;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_locus);

        // The MapView receives the saved state before initMap asks it for its map.
        binding.mapView.onCreate(savedInstanceState);
        binding.sportInfoCard.distanceText.setTypeface(
                TypefaceHelper.get(this, "DINCondensedBold.ttf"));

        initMap();
        loadSport();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        setToolbarTitleRes(R.string.label_track);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        this.setIntent(intent);
        // The previous track's markers and line go before the new one is drawn.
        map.clear();
        loadSport();
    }

    private void loadSport() {
        // The track comes only from the current intent, so onNewIntent must call setIntent first
        // for a new track to be picked up.
        sport = (Locus) getIntent().getSerializableExtra("extra_sport");
        if (sport == null) {
            finish();
        }

        binding.setSportInfo(sport);

        loadLocus();
    }

    private void initMap() {
        // The map is fetched and configured once; the null check keeps a second call from
        // repeating the setup.
        if (map == null) {
            map = binding.mapView.getMap();

            UiSettings uiSettings = map.getUiSettings();
            uiSettings.setZoomControlsEnabled(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.mapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.mapView.onSaveInstanceState(outState);
    }

    public void onBackClick(View view) {
        finish();
    }

    private void loadLocus() {
        // The emitted 1 is ignored and only starts the chain. The track is read on an io thread
        // (a server track is a network read); every step after observeOn runs on the main thread,
        // where the map calls are made.
        Observable.just(1)
                .subscribeOn(Schedulers.io())
                .map(this::queryLocusPoints)
                .filter(LocusActivity::hasEnoughPoints)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::drawLocus)
                .subscribe();
    }

    /* package */ List queryLocusPoints(Integer i) {
        // The Integer from the chain is not used; the points come from the current sport. This
        // runs on the io thread.
        return LocusFileHelper.loadLocus(sport);
    }

    /* package */ static Boolean hasEnoughPoints(List list) {
        // Null and lists of up to two points stop the chain, so nothing is drawn: two points are
        // dropped, three are drawn.
        return list != null && list.size() > 2;
    }

    final void drawLocus(List<LatLng> points) {
        // The bounds cover every point, and the camera fits them with a 72dp margin converted to
        // pixels.
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        for (LatLng p : points) {
            boundsBuilder.include(p);
        }
        map.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(),
                DisplayUtils.dpToPx(this, 72.0F)), new AMap.CancelableCallback() {
            @Override
            public void onFinish() {
                // Markers and line are added only once the camera move ends, so they show up on
                // the framed view. The first point gets the start icon, and the last point the end
                // icon.
                map.addMarker(new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_locus_start))
                        .position(points.get(0))
                        .draggable(false));
                map.addMarker(new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_locus_end))
                        .position(points.get(points.size() - 1))
                        .draggable(false));
                map.addPolyline(new PolylineOptions().addAll(points)
                        .width(getResources().getDimensionPixelSize(R.dimen.locus_width))
                        .color(getResources().getColor(R.color.locus_color)));
            }

            // A touch on the map cancels the camera move; the track is drawn all the same.
            @Override
            public void onCancel() {
                onFinish();
            }
        });
    }
}
