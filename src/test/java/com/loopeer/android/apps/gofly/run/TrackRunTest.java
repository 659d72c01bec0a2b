/*
 * Drives one RunActivity and the RunService it asks for through a short run: a countdown from 3,
 * fixes fed in by RunHost, stop and continue, and finishing under 100 m, which saves nothing. The
 * service's AIDL binder is checked next to the screen, so the running and paused flags must agree
 * with what is shown. The same service object is then reused for a second run, to check that its
 * media player plays again, and is destroyed to check that the wake lock and notification are
 * gone. A second test checks that bind, unbind before the connection arrives, and bind again leave
 * exactly one bound connection.
 */
package com.loopeer.android.apps.gofly.run;

import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.loopeer.android.apps.gofly.Backend;
import com.loopeer.android.apps.gofly.R;
import com.loopeer.android.apps.gofly.Screens;
import com.loopeer.android.apps.gofly.SportAidl;
import com.loopeer.android.apps.gofly.service.RunService;
import com.loopeer.android.apps.gofly.tracking.SportServiceController;
import com.loopeer.android.apps.gofly.ui.activity.RunActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;

import java.lang.reflect.Field;

import static com.loopeer.android.apps.gofly.run.RunHost.info;
import static com.loopeer.android.apps.gofly.run.RunHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TrackRunTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void countsDownTracksFixesPausesResumesAndDiscardsAShortRun() throws Exception {
        String me = backend.signIn("13800000021", "Runner").id;
        RunHost host = new RunHost();
        ActivityController<RunActivity> controller = Robolectric.buildActivity(RunActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RunActivity.class)).setup();
        RunActivity run = controller.get();
        View screen = run.getWindow().getDecorView();
        // bound, no run yet: no route
        assertNull(SportServiceController.getInstance().getRecordedPoints());
        RunService service = host.startRequestedService();
        // The binder is taken through the AIDL stub, as a client would take it. isRunning is
        // already true once the service has started, before the countdown has ended.
        SportAidl binder = SportAidl.Stub.asInterface(service.onBind(null));
        assertTrue(binder.isRunning());
        assertFalse(binder.isPaused());
        assertEquals("", ((Toolbar) run.findViewById(R.id.toolbar)).getTitle().toString());

        assertEquals("3", text(screen, R.id.tick));
        RunHost.countDown();
        assertEquals(View.GONE, screen.findViewById(R.id.tick).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.distance).getVisibility());

        // three fixes 20 m apart
        host.fix(31.2, 121.4);
        host.fix(31.20018, 121.4);
        host.fix(31.20036, 121.4);
        // 0.00018 degrees of latitude is about 20 m, so three fixes make two steps, 40 m in all,
        // shown as "0.04" km.
        Screens.idleUntil(() -> text(screen, R.id.distance).equals("0.04"), 5000);
        assertTrue(info(screen, R.id.duration).matches("00:0[1-9]"));
        assertTrue(info(screen, R.id.speed).matches("\\d\\d'\\d\\d\""));

        // stop: the fixes and the clock stand still
        screen.findViewById(R.id.stop).performClick();
        // Real time passes so that a running clock would move; the duration read after stop must
        // not change, and the main looper is idled so the screen would show any change.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        String stoppedAt = info(screen, R.id.duration);
        // This fix arrives while stopped, and its 20 m must not be added.
        host.fix(31.20054, 121.4);
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0.04", text(screen, R.id.distance));
        assertEquals(stoppedAt, info(screen, R.id.duration));
        assertTrue(binder.isPaused());
        assertFalse(binder.isRunning());
        // the point a client is handed can travel in an intent
        assertFalse(new Intent().putExtra("point", binder.getDisplayPoint()).hasFileDescriptors());

        // continue: the first fix starts a new leg, the second adds 20 m
        screen.findViewById(R.id.go_on).performClick();
        // After continue, the first fix adds nothing and only anchors a new leg; the second adds
        // 20 m, giving 40 + 20 = 60 m, shown as "0.06".
        host.fix(31.20072, 121.4);
        host.fix(31.20090, 121.4);
        Screens.idleUntil(() -> text(screen, R.id.distance).equals("0.06"), 5000);

        // under 100 m: continue or finish without saving
        screen.findViewById(R.id.finish).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(run.getString(R.string.dialog_msg_less_distance),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The positive button keeps the run going: the dialog closes and the activity does not
        // finish. The negative button, on a second finish press, leaves without saving.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(run.isFinishing());
        screen.findViewById(R.id.finish).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(run.isFinishing());
        controller.pause().stop().destroy();

        // Nothing reached the fake server for this account, and destroying the screen took the
        // service out of the foreground and ended its run.
        assertTrue(backend.server.sports(me).isEmpty());
        // leaving the screen ends the run in the service
        assertTrue(shadowOf(service).isForegroundStopped());
        assertFalse(binder.isRunning());

        // a second run in the same service plays its silent track again (a player out of order
        // only reports an error, as Android's does)
        Field field = RunService.class.getDeclaredField("mediaPlayer");
        field.setAccessible(true);
        MediaPlayer player = (MediaPlayer) field.get(service);
        shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        // A new RunActivity on the same service object starts a second run, and the player must be
        // playing again.
        Robolectric.buildActivity(RunActivity.class, new Intent(RuntimeEnvironment.getApplication(), RunActivity.class)).setup();
        host.startRequestedService();
        assertTrue(binder.isRunning());
        assertTrue(player.isPlaying());
        // the service going while a run records lets go of the wake lock and the notification
        host.destroyService();
        // Destroying the service mid-run must release the latest wake lock and leave no
        // notification posted.
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        assertTrue(shadowOf(run.getSystemService(NotificationManager.class)).getAllNotifications().isEmpty());
    }

    @Test
    public void aBindingUndoneBeforeItConnectsIsReleased() {
        new RunHost();
        SportServiceController runManager = SportServiceController.getInstance();
        runManager.bindSportService();
        runManager.unbindSportService();
        // The second bind comes before the looper is idled, so the connection for the first,
        // undone bind has not arrived yet; after idling, exactly one connection may remain bound.
        runManager.bindSportService();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().size());
    }
}
