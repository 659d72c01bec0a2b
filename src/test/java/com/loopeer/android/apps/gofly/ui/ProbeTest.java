package com.loopeer.android.apps.gofly.ui;

import android.graphics.Bitmap;
import android.net.Uri;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.loopeer.android.apps.gofly.Backend;
import com.loopeer.android.apps.gofly.Screens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;

/** Scratch (issue 6's helper): kept only because another scratch test calls png(); delete with it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProbeTest {
    @Rule
    public Backend backend = new Backend();

    public static byte[] png(int color) {
        Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    @Test
    public void probe() throws Exception {
        java.lang.reflect.Method m = com.loopeer.android.apps.gofly.AppStart.class.getDeclaredMethod("signIn", com.loopeer.android.apps.gofly.backend.BackendServer.class);
        m.setAccessible(true);
        m.invoke(null, backend.server);
        org.robolectric.Robolectric.buildActivity(com.loopeer.android.apps.gofly.ui.activity.SplashActivity.class).setup();
        android.content.Intent next = Screens.nextStartedActivity(5000);
        android.app.Activity screen = org.robolectric.Robolectric.buildActivity(MainActivity.class, next).setup().get();
        long settled = System.currentTimeMillis() + 1500;
        Screens.idleUntil(() -> System.currentTimeMillis() > settled, 3000);
        android.view.View root = screen.getWindow().getDecorView();
        root.draw(new android.graphics.Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        System.out.println(Screens.describe(screen));
        Screens.savePng(screen, new java.io.File("/tmp/h6-start.png"));
    }
}
