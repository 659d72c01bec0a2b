/*
 * Signs a runner in against the local test backend, opens the main screen and checks two photo
 * paths end to end: the run tab's camera button, which first asks for the camera permission, and
 * the take-photo button on a run screen, where the permission is already granted. Each successful
 * photo must reach the fake server's list for that account and raise a toast. A file that cannot
 * be decoded must raise a toast instead, leave the server's count unchanged and keep the run
 * screen open.
 */
package com.loopeer.android.apps.gofly.run;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabWidget;

import com.google.gson.JsonObject;
import com.loopeer.android.apps.gofly.Backend;
import com.loopeer.android.apps.gofly.R;
import com.loopeer.android.apps.gofly.Screens;
import com.loopeer.android.apps.gofly.ui.MainActivity;
import com.loopeer.android.apps.gofly.ui.activity.RunActivity;
import com.loopeer.android.apps.gofly.util.AppPreferences;
import com.loopeer.android.apps.materiacamera.CameraLauncher;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunPhotoTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void uploadsAPhotoFromTheRunTabAndOneDuringARun() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String me = backend.signIn("13800000061", "Runner").id;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the upload token stored in preferences matches the one the fake server hands
        // out, so the photos below go up with that token.
        Screens.idleUntil(() -> backend.server.upToken().equals(AppPreferences.getQiniuToken(app)), 5000);
        ((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // the run tab's camera: camera permission asked for and allowed, then the camera's photo goes up
        RunHost.find(main.getWindow().getDecorView(), ImageView.class, R.string.run_camera).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, asked.requestedPermissions);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // The grant is handed to the activity by hand, and the upload that follows is the
        // account's first photo.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        Screens.idleUntil(() -> backend.server.photos(me).size() == 1, 10000);
        Screens.idleUntil(() -> "图片上传成功".equals(ShadowToast.getTextOfLatestToast()), 5000);

        // during a run: the permission is there, the camera opens at once
        RunHost host = new RunHost();
        ActivityController<RunActivity> run =
                Robolectric.buildActivity(RunActivity.class, new Intent(app, RunActivity.class)).setup();
        // Starting the service the run screen asked for and running out the countdown puts the
        // screen into a run before take_photo is pressed.
        host.startRequestedService();
        RunHost.countDown();
        View screen = run.get().getWindow().getDecorView();
        screen.findViewById(R.id.take_photo).performClick();
        Screens.idleUntil(() -> backend.server.photos(me).size() == 2, 10000);
        // Two toasts so far, one for each successful upload.
        Screens.idleUntil(() -> ShadowToast.shownToastCount() == 2, 5000);

        // a photo that can't be read: a toast, and the run goes on
        File broken = new File(app.getCacheDir(), "broken.jpg");
        Files.write(broken.toPath(), "not a picture".getBytes());
        // Points the camera launcher at a file whose bytes are plain text. The finally clears the
        // property so that a timed-out wait cannot carry it into later tests.
        System.setProperty(CameraLauncher.PHOTO_PROPERTY, broken.getPath());
        try {
            screen.findViewById(R.id.take_photo).performClick();
            Screens.idleUntil(() -> ShadowToast.shownToastCount() == 3, 5000);
        } finally {
            System.clearProperty(CameraLauncher.PHOTO_PROPERTY);
        }
        // The third toast came from the failed photo: the server still holds two photos, and the
        // run activity has not begun finishing.
        assertEquals(2, backend.server.photos(me).size());
        assertFalse(run.get().isFinishing());
        run.pause().stop().destroy();

        List<JsonObject> photos = backend.server.photos(me);
        // Stored image addresses point at the local backend's files path, not at a file on the
        // device.
        assertTrue(photos.get(0).get("image").getAsString().startsWith("http://localhost:18080/files/"));
    }
}
