/*
 * Checks that opening the home screen resends runs that never reached the server. One run's route
 * file was never uploaded; the other's file went up but its record was not saved. Both rows must
 * be gone afterwards, and both sports must be on the server.
 */
package com.loopeer.android.apps.gofly.run;

import com.google.gson.JsonObject;
import com.loopeer.android.apps.gofly.Backend;
import com.loopeer.android.apps.gofly.Screens;
import com.loopeer.android.apps.gofly.model.Account;
import com.loopeer.android.apps.gofly.model.LatLng2;
import com.loopeer.android.apps.gofly.model.Locus;
import com.loopeer.android.apps.gofly.ui.MainActivity;
import com.loopeer.android.apps.gofly.util.LocusFileHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RetryRunsTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void homeScreenSendsEveryKeptRunAndDropsItsRow() throws Exception {
        Account me = backend.signIn("13800000041", "Runner");
        List<LatLng2> route = Arrays.asList(new LatLng2(31.2, 121.4), new LatLng2(31.201, 121.4), new LatLng2(31.202, 121.4));
        // a run whose upload failed: its route file and its row
        Locus notUploaded = new Locus(330, 600, 1800, 1_700_000_000_000L, 1_700_000_600_000L);
        LocusFileHelper.saveLocus(route, notUploaded);
        // a run whose route went up but whose record did not reach the server
        Locus uploaded = new Locus(320, 700, 2200, 1_700_001_000_000L, 1_700_001_700_000L);
        LocusFileHelper.saveLocus(route, uploaded);
        // Giving the row a locusKey and saving it marks the route as already uploaded, so the
        // record sent for it must point at locus_earlier.json.
        uploaded.locusKey = "locus_earlier.json";
        uploaded.save();
        assertEquals(2, KeepRunTest.rows().size());

        Robolectric.buildActivity(MainActivity.class).setup();

        Screens.idleUntil(() -> KeepRunTest.rows().isEmpty(), 10000);
        List<JsonObject> sports = backend.server.sports(me.id);
        assertEquals(2, sports.size());
        // newest first
        assertEquals(2200, sports.get(0).get("distance").getAsInt());
        assertTrue(sports.get(0).get("locus").getAsString().endsWith("/files/locus_earlier.json"));
        assertEquals(1_700_000_000L, sports.get(1).get("start_time").getAsLong());
        String url = sports.get(1).get("locus").getAsString();
        // The other run's route is uploaded during the retry, and its server file must match the
        // local route file.
        assertArrayEquals(Files.readAllBytes(Paths.get(notUploaded.locusLocal)),
                backend.server.file(url.substring(url.lastIndexOf('/') + 1)));
    }
}
