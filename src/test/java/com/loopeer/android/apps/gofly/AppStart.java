package com.loopeer.android.apps.gofly;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.loopeer.android.apps.gofly.backend.BackendServer;
import com.loopeer.android.apps.gofly.model.Account;
import com.loopeer.android.apps.gofly.ui.activity.SplashActivity;
import com.loopeer.android.apps.gofly.util.AccountHolder;
import com.loopeer.android.apps.gofly.util.gson.GsonHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start (README): the backend stand-in on the port the app's setting names, then the
 * launcher activity through GoFlyApp, followed to the screen it opens, which is printed and saved
 * as target/start-screen.png. With -Dstart.signedIn=true an account with a few photos is seeded on
 * the stand-in and stored signed in first, so the start opens the home screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        BackendServer server = new BackendServer();
        server.start(18080);
        try {
            if (Boolean.getBoolean("start.signedIn")) {
                signIn(server);
            }
            Robolectric.buildActivity(SplashActivity.class).setup();
            Intent next = Screens.nextStartedActivity(5000);
            Class<? extends Activity> screenClass =
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("SplashActivity opened " + screenClass.getSimpleName());
            Activity screen = Robolectric.buildActivity(screenClass, next).setup().get();
            // what the screen asked the stand-in for arrives on the main looper; a first draw
            // starts the drawables' fades (Fresco's photos), which run on the looper's clock
            long settled = System.currentTimeMillis() + 1500;
            Screens.idleUntil(() -> System.currentTimeMillis() > settled, 3000);
            View root = screen.getWindow().getDecorView();
            root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            System.out.println(Screens.describe(screen));
            File png = new File("target/start-screen.png");
            Screens.savePng(screen, png);
            System.out.println("saved " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    private static void signIn(BackendServer server) {
        String id = server.seedAccount("13800000000", "Runner", null);
        int[] colors = {0xff4caf50, 0xff2196f3, 0xffff9800, 0xff9c27b0};
        for (int i = 0; i < colors.length; i++) {
            Bitmap photo = Bitmap.createBitmap(480, 480, Bitmap.Config.ARGB_8888);
            photo.eraseColor(colors[i]);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            photo.compress(Bitmap.CompressFormat.PNG, 100, png);
            server.seedPhoto(id, "start-photo-" + i + ".png", png.toByteArray());
        }
        AccountHolder.setAccount(GsonHolder.getGson().fromJson(server.account(id), Account.class));
    }
}
