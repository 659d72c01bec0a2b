/*
 * Runs one tracked run screen: a spoken countdown plays while tracking is already recording, and
 * then the live stats panel appears. Point updates from the shared SportServiceController arrive
 * through onPointUpdated. Points seen during the countdown only set an offset; later ones set the
 * distance and step the duration and pace. Finishing opens a dialog, and saving writes the locus
 * file, uploads it and, if the upload succeeds, posts a sport record. After that the local copy is
 * either deleted or kept and the locus screen opens. Static helpers also compress and upload a
 * photo and register it against a run.
 */
package com.loopeer.android.apps.gofly.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.afollestad.materialdialogs.util.TypefaceHelper;
import com.ralmebex.http.ApiResponse;
import com.ralmebex.rx.RxBus;
import com.loopeer.android.apps.gofly.Navigator;
import com.loopeer.android.apps.gofly.R;
import com.loopeer.android.apps.gofly.api.ApiClient;
import com.loopeer.android.apps.gofly.api.PhotoApi;
import com.loopeer.android.apps.gofly.api.SportApi;
import com.loopeer.android.apps.gofly.databinding.ActivityRunBinding;
import com.loopeer.android.apps.gofly.event.AccountRefreshEvent;
import com.loopeer.android.apps.gofly.model.DisplayPoint;
import com.loopeer.android.apps.gofly.model.Locus;
import com.loopeer.android.apps.gofly.tracking.SportServiceController;
import com.loopeer.android.apps.gofly.util.AccountHolder;
import com.loopeer.android.apps.gofly.util.AnalyticsUtil;
import com.loopeer.android.apps.gofly.util.AppPreferences;
import com.loopeer.android.apps.gofly.util.FormatUtil;
import com.loopeer.android.apps.gofly.util.LocusFileHelper;
import com.loopeer.android.apps.gofly.util.PermissionRequester;
import com.loopeer.android.apps.gofly.util.ToastUtil;
import com.loopeer.android.apps.materiacamera.internal.MateriaProgressDialogFragment;
import com.loopeer.android.librarys.imagegroupview.utils.ImageUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UploadManager;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

import org.json.JSONObject;

public class RunActivity extends GoFlyBaseActivity implements SportServiceController.PointListener {

    private ActivityRunBinding binding;

    private SportServiceController runManager;
    private CountDownTimer countDownTimer;

    /**
     * Set only in onLocusSaved once the server returns a record; finishRecord reads it to decide
     * whether the local locus is deleted or kept.
     */
    private boolean saved;

    /**
     * Distance counted from the end of the countdown, i.e. reported distance minus offset; read
     * and written through synchronized accessors because point updates can come from a thread
     * other than the main one.
     */
    private int distance;
    private int duration;
    /**
     * Holds the calcPaceSeconds result rather than a speed, yet it is sent as the speed field of
     * the saved record.
     */
    private int speed;
    /**
     * Wall-clock milliseconds taken in onCreate, before the countdown starts; saveSportRecord
     * divides it by 1000 for the server.
     */
    private long startTime;
    private long pauseTime;
    /**
     * Latest distance reported during the countdown, which setDistance subtracts so movement
     * before GO is not counted; for example 30 reported before GO and 130 later gives a distance
     * of 100.
     */
    private int offset;
    /**
     * False until the countdown's onFinish sets it on the main thread; volatile because
     * onPointUpdated reads it on whatever thread the controller reports on.
     */
    private volatile boolean ready;

    private int buttonRoundSize;
    private int paddingLarge;
    /**
     * Keys 0 to 3 are the second shown by the countdown, with 0 meaning GO; an entry is null if
     * its asset could not be loaded.
     */
    private ArrayMap<Integer, MediaPlayer> soundPlayers;

    private PermissionRequester permissionRequester;
    private OnPhotoTakenImpl photoTaken = new OnPhotoTakenImpl();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSwipeBackEnable(false);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_run);
        binding.tickText.setTypeface(TypefaceHelper.get(this, "DINCondensedBold.ttf"));
        binding.distanceText.setTypeface(TypefaceHelper.get(this, "DINCondensedBold.ttf"));
        binding.tickText.setVisibility(View.VISIBLE);
        binding.contentLayout.setVisibility(View.GONE);
        buttonRoundSize = getResources().getDimensionPixelSize(R.dimen.button_round_size);
        paddingLarge = getResources().getDimensionPixelSize(R.dimen.larger_padding);
        // Request code 2323 must match the check in onRequestPermissionsResult.
        permissionRequester = new PermissionRequester(this, 2323, new String[]{Manifest.permission.CAMERA});

        saved = false;
        ready = false;
        // Order matters: the sounds must exist before the timer's first tick, which fires as soon
        // as it starts, and tracking begins alongside the countdown so its early distance goes
        // into offset.
        startTime = System.currentTimeMillis();
        loadSounds();
        startCountdown();
        initRunManager();
    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        super.setupToolbar(toolbar);
        toolbar.setTitle("");
    }

    public void onStopClick(View v) {
        AnalyticsUtil.onUserEvent("StartR_Stop_Click");
        // Only a recording run can be stopped, so pauseTime marks the latest stop. It stays 0 if
        // Stop is never pressed, and saveRecord uses it as is. Stop pauses the run, so Continue
        // can take it up again.
        if (runManager.isRecording()) {
            runManager.pauseTracking();
            pauseTime = System.currentTimeMillis();
        }
    }

    public void onContinueClick(View v) {
        AnalyticsUtil.onUserEvent("StopRunning_Continue_Click");
        // Guarded by isRecording so a resume is only asked for when the run is paused.
        if (!runManager.isRecording()) runManager.resumeTracking();
    }

    public void onFinishClick(View v) {
        AnalyticsUtil.onUserEvent("StopRunning_Over_Click");
        // Under 100 only offers to keep running or to quit without saving; 100 or more leads to
        // the save dialog.
        if (distance < 100) {
            showLessDistanceDialog();
        } else {
            showSaveDialog();
        }
    }
    public void onTakePhotoClick(View v) {
        AnalyticsUtil.onUserEvent("StopRunning_Photograph_Click");
        // With camera permission already held the camera opens at once; otherwise the answer comes
        // back through onRequestPermissionsResult.
        if (permissionRequester.checkPermissions()) {
            Navigator.openPhotoCamera(this, photoTaken);
        } else {
            permissionRequester.requestPermissions();
        }
    }

    @Override
    public void onBackPressed() {
        //do nothing
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown stops the countdown and its sounds first, then stops tracking and detaches this
        // listener before unbinding the shared controller.
        countDownTimer.cancel();
        releaseSounds();
        runManager.stopTracking();
        runManager.removeListener(this);
        runManager.unbindSportService();
    }

    private void initRunManager() {
        runManager = SportServiceController.getInstance();
        runManager.bindSportService();
        runManager.addListener(this);
        startRunning();
    }

    private void startCountdown() {
        // 4200 ms total with 1000 ms ticks: the first tick fires at once with about 4200 left,
        // giving 4200/1000-1 = 3, later ticks give 2, 1 and 0 (shown as GO), and the last stretch
        // under a second passes without a tick before onFinish.
        countDownTimer = new CountDownTimer(4200, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int second = (int) ((millisUntilFinished / 1000) - 1);
                if (second > 0) {
                    binding.tickText.setText(String.valueOf(second));
                } else {
                    binding.tickText.setText(R.string.text_tick_down_go);
                    binding.tickText.startAnimation(AnimationUtils.loadAnimation(RunActivity.this, R.anim.tick_out));
                }
                // Plays the clip keyed by the same second; a second without a loaded clip is
                // skipped.
                if (soundPlayers.get(second) != null) {
                    soundPlayers.get(second).start();
                }
            }

            @Override
            public void onFinish() {
                binding.tickText.setVisibility(View.GONE);
                binding.contentLayout.setVisibility(View.VISIBLE);
                binding.contentLayout.startAnimation(AnimationUtils.loadAnimation(RunActivity.this, R.anim.tick_in));
                // From here on, point updates count toward distance instead of offset.
                ready = true;
                countDownTimer.cancel();
                releaseSounds();
            }
        };
        countDownTimer.start();
    }

    private void startRunning() {
        runManager.startTracking();
    }

    private void loadSounds() {
        // Rebuilds the map unless all four entries are already present.
        if (soundPlayers == null || soundPlayers.size() != 4) {
            soundPlayers = new ArrayMap<>();
            soundPlayers.put(1, createSound(1));
            soundPlayers.put(2, createSound(2));
            soundPlayers.put(3, createSound(3));
            soundPlayers.put(0, createSound(0));
        }
    }

    private MediaPlayer createSound(int count) {
        String path = null;
        switch (count) {
            case 1:
                path = "audio/ready/ready_1.mp3";
                break;
            case 2:
                path = "audio/ready/ready_2.mp3";
                break;
            case 3:
                path = "audio/ready/ready_3.mp3";
                break;
            case 0:
                path = "audio/ready/ready_go.mp3";
                break;
        }

        // A count other than 0 to 3 gets no player.
        if (path == null) return null;
        MediaPlayer mediaPlayer = null;
        try {
            AssetFileDescriptor afd = getAssets().openFd(path);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(afd.getFileDescriptor(),
                    afd.getStartOffset(),
                    afd.getLength());
            // Each player frees itself once its clip has played.
            mediaPlayer.setOnCompletionListener(RunActivity::releaseSound);
            //noinspection all
            mediaPlayer.prepare();
            afd.close();
        } catch (IOException e) {
            e.printStackTrace();
            // A clip that fails to load leaves a null entry, which onTick skips.
            mediaPlayer = null;
        }
        return mediaPlayer;
    }

    /* package */ static void releaseSound(MediaPlayer mp) {
        mp.release();
    }

    private void releaseSounds() {
        if (soundPlayers != null) {
            // Index i is used as the map key, which matches the keys 0 to 3 that loadSounds puts
            // in.
            for (int i = 0; i < soundPlayers.size(); i++) {
                if (soundPlayers.get(i) != null) soundPlayers.get(i).release();
            }
            soundPlayers.clear();
            soundPlayers = null;
        }
    }

    private void updateStatsOnUi() {
        // Posts the update so the stats views are changed on the main thread, whichever thread
        // reported the point.
        runOnUiThread(this::updateStats);
    }

    /* package */ final void updateStats() {
        // duration goes up once per post-countdown point update; speed holds the
        // calcPaceSeconds result and is shown as the pace.
        duration += 1;
        speed = FormatUtil.calcPaceSeconds(getDistance(), duration);

        binding.durationView.setContent(FormatUtil.formatDuration(duration));
        binding.distanceText.setText(FormatUtil.formatDistance(getDistance()));
        binding.speedView.setContent(FormatUtil.formatPace(speed));
    }

    @Override
    public void onPointUpdated(DisplayPoint displayPoint) {
        if (ready) {
            if (displayPoint != null) {
                // The cast drops any fraction of the reported distance before the offset is
                // subtracted.
                setDistance((int) displayPoint.distance);
            }
            updateStatsOnUi();
        } else {
            // distance reported during the countdown is subtracted later
            if (displayPoint != null) {
                setOffset((int) displayPoint.distance);
            }
        }
        Log.d("gofly-run", "distance: " + distance + " ~~~~  offset: " + offset);
    }

    public synchronized int getDistance() {
        return distance;
    }

    public synchronized void setDistance(int distance) {
        // Stores the distance net of the countdown offset; with offset 0 it is the reported value
        // unchanged.
        this.distance = distance - offset;
    }

    public synchronized void setOffset(int offset) {
        this.offset = offset;
    }

    private void showLessDistanceDialog() {
        // Continue just closes the dialog; Finish ends the activity without saving, and onDestroy
        // then stops tracking.
        new AlertDialog.Builder(this)
                .setMessage(R.string.dialog_msg_less_distance)
                .setPositiveButton(R.string.dialog_continue, RunActivity::dismissDialog)
                .setNegativeButton(R.string.dialog_finish, this::finishRunActivity)
                .show();
    }

    /* package */ static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /* package */ final void finishRunActivity(DialogInterface dialog, int which) {
        finish();
    }

    private void showSaveDialog() {
        // Continue returns to the run; Finish goes on to saveRecord.
        new AlertDialog.Builder(this)
                .setMessage(R.string.dialog_msg_save_distance)
                .setPositiveButton(R.string.dialog_continue, RunActivity::dismissSaveDialog)
                .setNegativeButton(R.string.dialog_finish, this::onSaveConfirmed)
                .show();
    }

    /* package */ static void dismissSaveDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /* package */ final void onSaveConfirmed(DialogInterface dialog, int which) {
        saveRecord();
    }

    private void saveRecord() {
        // Built from the stats as they stand when the dialog's Finish is pressed.
        Locus locus = new Locus(speed, duration, distance, startTime, pauseTime);
        // The recorded points are written to a local file first, then the locus is uploaded, and
        // the upload callback picks the next step.
        LocusFileHelper.saveLocus(runManager.getRecordedPoints(), locus);
        LocusFileHelper.uploadLocus(this, locus,
                (key, respInfo, jsonData) -> handleUploadResult(locus, key, respInfo, jsonData));
    }

    /* package */ void handleUploadResult(final Locus locus, String locusKey, ResponseInfo respInfo, JSONObject jsonData) {
        // When respInfo.isOK() is false, the local locus is opened and no sport record is sent to the
        // server.
        if (!respInfo.isOK()) {
            Navigator.openLocus(RunActivity.this, locus);
            finish();
        } else {
            saveSportRecord(locus, locusKey);
        }
    }

    private void saveSportRecord(Locus locus, String locusKey) {
        // Times go to the server in whole seconds, so 1234567 ms becomes 1234; doOnTerminate runs
        // on completion or error, so finishRecord always closes the screen whatever the server
        // answered.
        registerSubscription(SportApi.api.saveSport(speed, duration, distance,
                startTime / 1000,
                pauseTime / 1000,
                locusKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(RunActivity::hasData)
                .map(RunActivity::extractLocus)
                .doOnNext(remoteLocus -> onLocusSaved(locus, remoteLocus))
                .doOnSubscribe(this::showProgressIfHidden)
                .doOnTerminate(() -> finishRecord(locus, locusKey))
                .subscribe());
    }

    /* package */ static Boolean hasData(ApiResponse<Locus> info) {
        // A response counts only if it succeeded and carries a locus; otherwise nothing is emitted
        // and saved stays false.
        return info.isSuccessed() && info.mData != null;
    }

    /* package */ static Locus extractLocus(ApiResponse<Locus> info) {
        return info.mData;
    }

    /* package */ void onLocusSaved(Locus localLocus, Locus remoteLocus) {
        // Bumps the cached sport count and tells listeners to refresh account views.
        AccountHolder.getAccount().sportCount += 1;
        RxBus.getInstance().send(AccountRefreshEvent.INSTANCE);
        saved = true;
        // Copies the server's locus data into the local object before finishRecord opens it.
        localLocus.locus = remoteLocus.locus;
    }

    /* package */ final void showProgressIfHidden() {
        if (!isProgressShowing()) showProgress("");
    }

    /* package */ void finishRecord(Locus locus, String locusKey) {
        dismissProgress();
        // After a server save the local copy is deleted; otherwise it is stored together with the
        // uploaded file's key.
        if (saved) {
            locus.delete();
        } else {
            locus.locusKey = locusKey;
            locus.save();
        }
        Navigator.openLocus(RunActivity.this, locus);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only acts on the request code given to PermissionRequester; an empty result array is
        // ignored.
        if (requestCode == 2323 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Navigator.openPhotoCamera(this, photoTaken);
            } else {
                ToastUtil.showToast(R.string.toast_request_camera_permission);
            }
        }
    }

    /**
     * Shows the progress dialog; both the upload callback and the error path hide it again.
     */
    public static void uploadPhoto(MateriaProgressDialogFragment progressDialog, Context context, Uri fileUri, int index) {
        // Compression runs on an io thread, and the upload is started on the main thread with the
        // resulting bytes.
        progressDialog.showProgress();
        Observable.<byte[]>create(subscriber -> compressPhoto(context, fileUri, subscriber))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bytes -> uploadBytes(context, progressDialog, index, bytes), error -> onUploadError(progressDialog, error));
    }

    /* package */ static void compressPhoto(Context context, Uri fileUri, Subscriber<? super byte[]> e) {
        try (InputStream in = context.getContentResolver().openInputStream(fileUri)) {
            // Decodes the picked image, scales it with ImageUtils and re-encodes it as JPEG at
            // quality 100, emitting one byte array; a missing file becomes an error wrapping the
            // original exception.
            Bitmap bitmap = ImageUtils.scaleBitmap(context, BitmapFactory.decodeStream(in, null, null));
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            e.onNext(baos.toByteArray());
        } catch (FileNotFoundException f) {
            f.printStackTrace();
            e.onError(new Exception("未找到文件 : ", f));
        } catch (IOException f) {
            e.onError(f);
        }
    }

    /* package */ static void uploadBytes(Context context, MateriaProgressDialogFragment progressDialog, int index, byte[] bytes) {
        // Each photo is stored under a fresh random UUID key, using the token held in preferences.
        new UploadManager().put(bytes, UUID.randomUUID().toString(), AppPreferences.getQiniuToken(context),
                (key, respInfo, jsonData) -> onQiniuUploaded(progressDialog, context, index, key, respInfo, jsonData), null);
    }


    /* package */ static void onQiniuUploaded(MateriaProgressDialogFragment progressDialog, Context context, int index,
                                          String key, ResponseInfo respInfo, JSONObject jsonData) {
        progressDialog.hideProgress();
        // Only a successful upload is recorded on the server, using the returned key and the index
        // as the locus id.
        if (respInfo.isOK()) {
            progressDialog.onUploaded();
            savePhotoRecord(context, key, index);
        } else {
            ToastUtil.showToast("error: " + respInfo.error);
        }
    }

    /* package */ static void onUploadError(MateriaProgressDialogFragment progressDialog, Throwable e) {
        progressDialog.hideProgress();
        // Shows the error message with the cause's message, if there is one, appended directly.
        ToastUtil.showToast(e.getMessage() + (e.getCause() != null ? e.getCause().getMessage() : ""));
    }

    private static void savePhotoRecord(Context context, String qiniuKey, int locusId) {
        // Registers the uploaded key against the run whose id was passed as index; a toast
        // confirms success.
        ApiClient.request(PhotoApi.api.savePhoto(qiniuKey, locusId))
                .doOnNext(RunActivity::onPhotoUploaded)
                .subscribe();
    }

    /* package */ static void onPhotoUploaded(Void aVoid) {
        ToastUtil.showToast("图片上传成功");
    }

}
