/*
 * Walks the settings screen for a signed-in account through its rows by label: the cache size and
 * clearing it, the about screen's version line, the camera switch and which camera then opens, the
 * feedback entry and logging out. Each row tap starts an activity, which is picked up with
 * Screens.nextStartedActivity and, where its views are needed, built for real. Logging out must
 * clear the signed-in state and open login on a new, cleared task.
 */
package com.loopeer.android.apps.gofly.settings;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import com.loopeer.android.apps.gofly.Backend;
import com.loopeer.android.apps.gofly.Navigator;
import com.loopeer.android.apps.gofly.R;
import com.loopeer.android.apps.gofly.Screens;
import com.loopeer.android.apps.gofly.ui.activity.AboutActivity;
import com.loopeer.android.apps.gofly.ui.activity.CameraSettingsActivity;
import com.loopeer.android.apps.gofly.ui.activity.FeedbackActivity;
import com.loopeer.android.apps.gofly.ui.activity.LoginActivity;
import com.loopeer.android.apps.gofly.ui.activity.SettingActivity;
import com.loopeer.android.apps.gofly.util.AccountHolder;
import com.loopeer.android.apps.gofly.util.AppPreferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static com.loopeer.android.apps.gofly.ViewFinder.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void aboutCacheCameraFeedbackAndLogout() throws IOException {
        backend.signIn("13800000001", "Ann");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // A file of 1024 × 1024 zero bytes in the cache dir makes the size line read "1.00 MB".
        // The stream is closed before settings opens, so the whole file is there when the size is
        // measured.
        try (FileOutputStream out = new FileOutputStream(new File(home.getCacheDir(), "img.cache"))) {
            out.write(new byte[1024 * 1024]);
        }
        Navigator.openSettings(home);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, Screens.nextStartedActivity(5000))
                .setup().get();
        View root = settings.findViewById(android.R.id.content);
        TextView cacheSize = settings.findViewById(R.id.cacheSize);
        assertEquals("1.00 MB", cacheSize.getText().toString());

        // about: the version line
        tap(root, "About");
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, Screens.nextStartedActivity(5000))
                .setup().get();
        assertTrue(Screens.describe(about).contains("Version 1.2.0"));

        // clear cache
        tap(root, "Clear cache");
        assertEquals("Cache cleared", ShadowToast.getTextOfLatestToast());
        // After clearing, the same view drops to "0.00 MB".
        assertEquals("0.00 MB", cacheSize.getText().toString());

        // camera: the switch is stored and the camera opens on the chosen side
        tap(root, "Camera");
        CameraSettingsActivity camera = Robolectric.buildActivity(CameraSettingsActivity.class,
                Screens.nextStartedActivity(5000)).setup().get();
        SwitchCompat front = camera.findViewById(R.id.frontSwitch);
        // The front-camera switch starts on; one click turns it off, and preferences show the
        // change at once.
        assertTrue(front.isChecked());
        front.performClick();
        assertFalse(AppPreferences.isFrontCamera(camera));
        ShadowLog.clear();
        // The camera is opened with a callback that does nothing, only so its log line can be
        // read, and that line must now name the back camera.
        Navigator.openPhotoCamera(home, (helper, path, rotation) -> { });
        assertTrue(ShadowLog.getLogsForTag("MateriaCamera").get(0).msg.contains("back camera"));

        // feedback opens its screen
        tap(root, "Feedback");
        assertEquals(FeedbackActivity.class.getName(), Screens.nextStartedActivity(5000).getComponent().getClassName());

        // log out: confirm, the account is gone, login opens on a cleared task
        tap(root, "Log out");
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.idleUntil(() -> !AccountHolder.isLoggedIn(), 5000);
        Intent login = Screens.nextStartedActivity(5000);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The flags must equal exactly these two, so any other flag on the login intent fails the
        // check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
    }
}
