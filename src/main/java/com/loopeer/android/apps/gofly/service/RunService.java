/*
 * A run's state lives in recording and routeTracker. onStartCommand starts a run, the bound
 * SportAidl stub pauses, resumes or stops it, and onDestroy tears everything down. startRun
 * creates the tracker before it starts the location client, so fixes reaching onLocation find a
 * tracker. While a run records, a looping silent track and a wake lock run alongside the location
 * client.
 */
package com.loopeer.android.apps.gofly.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.RemoteException;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;

import com.amap.api.location.AMapLocation;
import com.loopeer.android.apps.gofly.GoFlyApp;
import com.loopeer.android.apps.gofly.SportAidl;
import com.loopeer.android.apps.gofly.R;
import com.loopeer.android.apps.gofly.tracking.LocationClientManager;
import com.loopeer.android.apps.gofly.tracking.TrackRecorder;
import com.loopeer.android.apps.gofly.model.DisplayPoint;
import com.loopeer.android.apps.gofly.model.LatLng2;
import com.loopeer.android.apps.gofly.ui.activity.RunActivity;

import java.io.IOException;
import java.util.List;

/**
 * Foreground service that records a run. It holds a partial wake lock, feeds location fixes into a
 * TrackRecorder and exposes run state to bound clients through SportAidl.
 */
public class RunService extends Service {

    private static final String TAG = RunService.class.getSimpleName();
    private static final int NOTIFICATION_ID = 1001;

    /**
     * onBind hands this one stub to every client; its methods read and change the same fields as
     * the service's own lifecycle methods.
     */
    private SportAidl.Stub binder = new RunServiceStub();
    private MediaPlayer mediaPlayer;
    private PowerManager.WakeLock wakeLock;
    private LocationClientManager locationClient;
    private TrackRecorder routeTracker;
    /**
     * Latest point returned by the tracker; null until the first fix of a run, and null again
     * after stopRun.
     */
    private DisplayPoint currentPoint;

    /**
     * Set true in initialize and false in releaseResources, so a start command after teardown
     * starts nothing.
     */
    private boolean ready;
    /**
     * True while location updates feed the tracker; false when the run is paused or stopped.
     */
    private boolean recording;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initialize();
    }

    private void initialize() {
        ready = true;

        // Silent track played in a loop while a run is recorded.
        mediaPlayer = MediaPlayer.create(this, R.raw.nosound);
        mediaPlayer.setLooping(true);

        locationClient = LocationClientManager.getInstance();
        locationClient.setClientOption(locationClient.createDefaultOption());
        locationClient.setLocationListener(LocationForwarder.create(this));
    }

    final void onLocation(AMapLocation amapLocation) {
        // Each fix replaces currentPoint with the tracker's result, so getDisplayPoint reports
        // only the newest point.
        currentPoint = routeTracker.processLocation(amapLocation);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY lets the system recreate a killed service with a null intent, and the null
        // check keeps that restart from starting a run. Every start command that carries an intent
        // starts a run anew, with a fresh tracker.
        if (ready && intent != null) {
            startRun();
        }

        return START_STICKY;
    }

    private void startRun() {
        recording = true;
        // The wake lock and the foreground notification are in place before location updates and
        // playback begin.
        acquireWakeLock();
        showNotification();
        startTracking();
        locationClient.start();
        mediaPlayer.start();
    }

    private void stopRun() {
        recording = false;
        cancelNotification();
        releaseWakeLock();
        locationClient.stop();
        // The tracker is cleared but not nulled, so isPaused returns true from here until the next
        // startRun.
        if (routeTracker != null) routeTracker.clear();
        currentPoint = null;
        mediaPlayer.stop();
        // A stopped player must be prepared again before the next run can start it.
        try {
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void pauseRun() {
        // Only a recording run is paused, so repeated pause calls do nothing.
        if (recording) {
            locationClient.stop();
            routeTracker.carryOverDistance();
            recording = false;
        }
    }

    private void resumeRun() {
        // Only location updates restart; the wake lock, notification and media player are left as
        // they are.
        if (!recording) {
            locationClient.start();
            recording = true;
        }
    }

    private void startTracking() {
        routeTracker = new TrackRecorder();
        // Each run gets a new tracker object, so nothing from an earlier run's tracker is reused.
        routeTracker.reset();
    }

    private void showNotification() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(GoFlyApp.getInstance())
        .setSmallIcon(R.drawable.ic_system_notification)
        .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
        .setOngoing(true).setWhen(System.currentTimeMillis())
        .setContentTitle(getString(R.string.app_name))
        .setContentText("");

        Intent intent = new Intent();
        intent.setClass(getApplicationContext(), RunActivity.class);
        // Tapping the notification opens RunActivity; request code 0 with FLAG_UPDATE_CURRENT
        // reuses one pending intent across runs and updates its extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(GoFlyApp.getInstance(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);
        Notification notification = builder.build();

        // startForeground puts the service in the foreground with this notification, and notify
        // posts it again under the same id, so only one notification shows.
        startForeground(NOTIFICATION_ID, notification);
        notificationManager.notify(NOTIFICATION_ID, notification);
    }

    private void acquireWakeLock() {
        try {
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            if (pm != null) {
                // The lock is created once and then reused; releaseWakeLock nulls it, so the next
                // run creates a new one.
                if (wakeLock == null) {
                    wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, TAG);
                    if (wakeLock == null) {
                        return;
                    }
                }
                // Wake locks count acquisitions by default, so this check stops a second startRun
                // from adding one that the single release in releaseWakeLock would leave held.
                if (!wakeLock.isHeld()) {
                    wakeLock.acquire();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void releaseWakeLock() {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    private void cancelNotification() {
        try {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Leaves the foreground state and removes the notification; any exception is printed
            // and swallowed, so the caller's remaining steps still run.
            stopForeground(true);
            manager.cancel(NOTIFICATION_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseResources();
    }

    private void releaseResources() {
        // Cleared so that onStartCommand starts no run on this instance afterwards.
        ready = false;
        // A run still recording gives up its wake lock and notification with the service.
        releaseWakeLock();
        cancelNotification();
        // Unlike stopRun, which leaves the location client and player ready for another run, this
        // releases both for good.
        locationClient.destroy();
        mediaPlayer.release();
    }

    class RunServiceStub extends SportAidl.Stub {

        @Override
        public void start() throws RemoteException {
            if (routeTracker != null) {
                // Binder start does not begin a run; it only calls carryOverDistance on an
                // existing tracker and does nothing before the first run.
                routeTracker.carryOverDistance();
            }
        }

        @Override
        public DisplayPoint getDisplayPoint() throws RemoteException {
            return currentPoint;
        }

        @Override
        public boolean isRunning() throws RemoteException {
            return recording;
        }

        @Override
        public boolean isPaused() throws RemoteException {
            // Paused means a tracker exists and location updates are off.
            return routeTracker != null && !recording;
        }

        @Override
        public void pause() throws RemoteException {
            pauseRun();
        }

        @Override
        public void resume() throws RemoteException {
            resumeRun();
        }

        @Override
        public void stop() throws RemoteException {
            stopRun();
        }

        @Override
        public List<LatLng2> getPoints() throws RemoteException {
            // Null when no run has started on this service instance.
            return routeTracker != null ? routeTracker.getPoints() : null;
        }
    }
}
