/*
 * Checks that LocusActivity draws a run stored on the server. The route is uploaded as JSON with
 * the Qiniu UploadManager and the sport record is saved through SportApi. The screen built from
 * that record must then fetch the route and draw it. The test asserts the polyline points, the
 * start and end markers, the camera bounds and the stats shown.
 */
package com.loopeer.android.apps.gofly.run;

import android.app.Application;
import android.content.Intent;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.google.gson.Gson;
import com.loopeer.android.apps.gofly.Backend;
import com.loopeer.android.apps.gofly.R;
import com.loopeer.android.apps.gofly.Screens;
import com.loopeer.android.apps.gofly.api.SportApi;
import com.loopeer.android.apps.gofly.model.LatLng2;
import com.loopeer.android.apps.gofly.model.Locus;
import com.loopeer.android.apps.gofly.ui.activity.LocusActivity;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UploadManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RouteMapTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void drawsARunFromTheServerWithItsStats() {
        backend.signIn("13800000051", "Runner");
        Application app = RuntimeEnvironment.getApplication();
        List<LatLng2> route = Arrays.asList(new LatLng2(31.2, 121.4), new LatLng2(31.201, 121.402),
                new LatLng2(31.203, 121.399), new LatLng2(31.204, 121.401));
        // a run kept on the server: its route file uploaded, its record saved
        ResponseInfo[] upload = new ResponseInfo[1];
        // The route goes up as UTF-8 JSON under the key locus_server.json. The callback only
        // stores the ResponseInfo, which the test waits for.
        new UploadManager().put(new Gson().toJson(route).getBytes(StandardCharsets.UTF_8), "locus_server.json",
                backend.server.upToken(), (key, info, response) -> upload[0] = info, null);
        Screens.idleUntil(() -> upload[0] != null, 5000);
        // Blocks on the RxJava call and takes the saved Locus from the response's mData.
        Locus sport = SportApi.api.saveSport(330, 1500, 4520, 1_700_000_000L, 1_700_001_500L, "locus_server.json")
                .toBlocking().first().mData;

        LocusActivity screen = Robolectric.buildActivity(LocusActivity.class,
                new Intent(app, LocusActivity.class).putExtra("extra_sport", sport)).setup().get();

        AMap map = ((MapView) screen.findViewById(R.id.map)).getMap();
        Screens.idleUntil(() -> !map.getPolylines().isEmpty(), 5000);
        List<LatLng> line = map.getPolylines().get(0).getOptions().getPoints();
        assertEquals(4, line.size());
        assertEquals(new LatLng(31.203, 121.399), line.get(2));
        // Exactly two markers: the start icon on the first point and the end icon on the last.
        assertEquals(2, map.getMarkers().size());
        assertEquals(R.drawable.ic_locus_start, map.getMarkers().get(0).getOptions().getIcon().getResId());
        assertEquals(line.get(0), map.getMarkers().get(0).getOptions().getPosition());
        assertEquals(R.drawable.ic_locus_end, map.getMarkers().get(1).getOptions().getIcon().getResId());
        assertEquals(line.get(3), map.getMarkers().get(1).getOptions().getPosition());
        LatLngBounds camera = map.getCameraBounds();
        // The bounds span the route's extremes, taken from different points. The southwest corner
        // pairs the lowest latitude, 31.2, with the lowest longitude, 121.399. The northeast
        // corner pairs 31.204 with 121.402.
        assertEquals(new LatLng(31.2, 121.399), camera.southwest);
        assertEquals(new LatLng(31.204, 121.402), camera.northeast);

        String shown = Screens.describe(screen);
        // The expected text is 4520 m shown as 4.52, 1500 s as 25:00, and 330 as 05'30", since 5 ×
        // 60 + 30 = 330 s.
        assertTrue(shown, shown.contains("4.52") && shown.contains("25:00") && shown.contains("05'30\""));
    }
}
