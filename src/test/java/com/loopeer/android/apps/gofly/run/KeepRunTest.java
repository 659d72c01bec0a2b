/*
 * Runs a whole run through RunActivity, with RunHost driving the service, the countdown and the
 * GPS fixes. It then checks what saving does in two cases. With an upload token from the home
 * screen, the route file and sport record reach the server, the local row is removed, and the
 * account count and refresh event follow. Without a token, the run stays as a local Locus row with
 * no server copy. In both cases LocusActivity opens next and draws all seven fixes.
 */
package com.loopeer.android.apps.gofly.run;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.google.gson.JsonObject;
import com.loopeer.android.apps.gofly.Backend;
import com.loopeer.android.apps.gofly.R;
import com.loopeer.android.apps.gofly.Screens;
import com.loopeer.android.apps.gofly.event.AccountRefreshEvent;
import com.loopeer.android.apps.gofly.model.Account;
import com.loopeer.android.apps.gofly.model.Locus;
import com.loopeer.android.apps.gofly.ui.MainActivity;
import com.loopeer.android.apps.gofly.ui.activity.LocusActivity;
import com.loopeer.android.apps.gofly.ui.activity.RunActivity;
import com.loopeer.android.apps.gofly.util.AccountHolder;
import com.loopeer.android.apps.gofly.util.AppPreferences;
import com.ralmebex.rx.RxBus;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import static com.loopeer.android.apps.gofly.run.RunHost.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class KeepRunTest {

    @Rule
    public Backend backend = new Backend();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void savesALongRunUploadsItsRouteAndShowsIt() throws Exception {
        Account me = backend.signIn("13800000031", "Runner");
        // the home screen fetches the upload token
        Robolectric.buildActivity(MainActivity.class).setup();
        // Waiting until the stored token equals the server's makes sure the home screen has
        // fetched it before the run starts.
        Screens.idleUntil(() -> backend.server.upToken().equals(AppPreferences.getQiniuToken(app)), 5000);
        List<AccountRefreshEvent> events = new ArrayList<>();
        // Subscribing before the run catches the single AccountRefreshEvent that the save must
        // post.
        RxBus.getInstance().toObservable(AccountRefreshEvent.class).subscribe(events::add);

        Intent shown = runSevenFixesAndSave();

        Locus locus = (Locus) shown.getSerializableExtra("extra_sport");
        List<JsonObject> sports = backend.server.sports(me.id);
        assertEquals(1, sports.size());
        assertEquals(120, sports.get(0).get("distance").getAsInt());
        assertEquals(sports.get(0).get("locus").getAsString(), locus.locus);
        // The route address ends with the upload key, so the text after the last slash names the
        // server file, which must match the local route file byte for byte.
        String key = locus.locus.substring(locus.locus.lastIndexOf('/') + 1);
        assertArrayEquals(Files.readAllBytes(Paths.get(locus.locusLocal)), backend.server.file(key));
        // A run that reached the server leaves no local row behind.
        assertTrue(rows().isEmpty());
        assertEquals(1, AccountHolder.getAccount().sportCount);
        assertEquals(1, events.size());
        assertEquals(7, drawnPoints(shown));
    }

    @Test
    public void keepsTheRunLocallyWhenTheUploadFails() throws Exception {
        Account me = backend.signIn("13800000032", "Runner");
        // no home screen: no upload token, so the upload is refused

        Intent shown = runSevenFixesAndSave();

        Locus locus = (Locus) shown.getSerializableExtra("extra_sport");
        // locus.locus stays null when the route was not uploaded, while locusLocal still names the
        // file that the kept row points to.
        assertNull(locus.locus);
        assertTrue(backend.server.sports(me.id).isEmpty());
        List<Locus> rows = rows();
        assertEquals(1, rows.size());
        assertEquals(120, rows.get(0).distance);
        assertEquals(locus.locusLocal, rows.get(0).locusLocal);
        assertEquals(7, drawnPoints(shown));
    }

    /** Runs 120 m (seven fixes 20 m apart), finishes and saves; the screen the app opens next. */
    private Intent runSevenFixesAndSave() {
        // Creating RunHost first resets the location and service singletons and binds RunService
        // before the activity asks for it.
        RunHost host = new RunHost();
        ActivityController<RunActivity> controller =
                Robolectric.buildActivity(RunActivity.class, new Intent(app, RunActivity.class)).setup();
        View screen = controller.get().getWindow().getDecorView();
        // This comes after setup, because it delivers the start command that the activity already
        // sent.
        host.startRequestedService();
        RunHost.countDown();
        for (int i = 0; i < 7; i++) {
            // Each step adds 0.00018 degrees of latitude, about 20 m, so the six gaps between
            // seven fixes make 120 m, shown as 0.12.
            host.fix(31.2 + i * 0.00018, 121.4);
        }
        Screens.idleUntil(() -> text(screen, R.id.distance).equals("0.12"), 5000);

        screen.findViewById(R.id.finish).performClick();
        // Idling the main looper lets the finish click raise its dialog before the dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.dialog_msg_save_distance),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The negative button of the save-distance dialog is the one that saves and opens
        // LocusActivity.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        Intent next = Screens.nextStartedActivity(10000);
        assertEquals(LocusActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(controller.get().isFinishing());
        // The run screen is taken through pause, stop and destroy after it finishes.
        controller.pause().stop().destroy();
        return next;
    }

    private static int drawnPoints(Intent locusIntent) {
        LocusActivity locus = Robolectric.buildActivity(LocusActivity.class, locusIntent).setup().get();
        AMap map = ((MapView) locus.findViewById(R.id.map)).getMap();
        Screens.idleUntil(() -> !map.getPolylines().isEmpty(), 5000);
        // Counts the points of the first polyline; seven means one point per fix.
        return map.getPolylines().get(0).getOptions().getPoints().size();
    }

    /**
     * Reads every Locus row straight from the DBFlow database, showing which runs are still kept
     * only locally.
     */
    static List<Locus> rows() {
        return SQLite.select().from(Locus.class)
                .queryList(FlowManager.getDatabaseForTable(Locus.class).getWritableDatabase());
    }
}
