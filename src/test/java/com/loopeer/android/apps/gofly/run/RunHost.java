package com.loopeer.android.apps.gofly.run;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.loopeer.android.apps.gofly.R;
import com.loopeer.android.apps.gofly.service.RunService;
import com.loopeer.android.apps.gofly.tracking.LocationClientManager;
import com.loopeer.android.apps.gofly.tracking.SportServiceController;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of a run under Robolectric: what Android would do for the app. The media player
 * plays anything (the audio files are placeholders), the location permission is granted, RunService
 * is created and bound when the app binds it and started when the app starts it, and GPS fixes
 * come through the LocationManager.
 */
final class RunHost {

    private final Application app = RuntimeEnvironment.getApplication();
    private final ServiceController<RunService> service;
    private long fixTime = SystemClock.elapsedRealtimeNanos();

    RunHost() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The app's singletons outlive Robolectric's per-test application: start them afresh.
        clearStatic(LocationClientManager.class);
        clearStatic(SportServiceController.class);
        Intent intent = new Intent(app, RunService.class);
        service = Robolectric.buildService(RunService.class, intent).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RunService.class),
                service.get().onBind(intent));
    }

    /** Delivers the start command the app sent with startService. */
    RunService startRequestedService() {
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(RunService.class.getName(), started.getComponent().getClassName());
        return service.withIntent(started).startCommand(0, 1).get();
    }

    /** The system ends the service. */
    void destroyService() {
        service.destroy();
    }

    /** One GPS fix, a few seconds after the last one. */
    void fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(8);
        location.setTime(System.currentTimeMillis());
        fixTime += 3_000_000_000L;
        location.setElapsedRealtimeNanos(fixTime);
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the 3-2-1-go countdown of RunActivity. */
    static void countDown() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4300));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The value a RunInfoView shows (duration, pace). */
    static String info(View root, int id) {
        return text(root.findViewById(id), R.id.content);
    }

    /** The first view of the given type whose text or content description is the given string. */
    static <V extends View> V find(View root, Class<V> type, int stringRes) {
        String wanted = root.getContext().getString(stringRes);
        if (type.isInstance(root) && (wanted.equals(String.valueOf(root.getContentDescription()))
                || root instanceof TextView && wanted.contentEquals(((TextView) root).getText()))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type, stringRes);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void clearStatic(Class<?> singleton) {
        try {
            Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
