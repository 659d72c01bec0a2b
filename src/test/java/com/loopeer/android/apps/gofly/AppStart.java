package com.loopeer.android.apps.gofly;

import android.app.Activity;
import android.content.Intent;

import com.loopeer.android.apps.gofly.backend.BackendServer;
import com.loopeer.android.apps.gofly.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The app's start (README): the backend stand-in on the port the app's setting names, then the
 * launcher activity through GoFlyApp, followed to the screen it opens, which is printed and saved
 * as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        BackendServer server = new BackendServer();
        server.start(18080);
        try {
            Robolectric.buildActivity(SplashActivity.class).setup();
            Intent next = Screens.nextStartedActivity(5000);
            Class<? extends Activity> screenClass =
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("SplashActivity opened " + screenClass.getSimpleName());
            Activity screen = Robolectric.buildActivity(screenClass, next).setup().get();
            Screens.idleUntil(() -> true, 0);
            System.out.println(Screens.describe(screen));
            File png = new File("target/start-screen.png");
            Screens.savePng(screen, png);
            System.out.println("saved " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }
}
