/*
 * Static entry points that start each screen, the run service, the camera and system location
 * settings, so callers need not build intents themselves. Most methods build an explicit Intent
 * for one activity, attach at most one or two extras under bare string keys, and start it from the
 * given Context, Activity or Fragment. A few methods carry extra rules: the photo-based label
 * input refuses a null photo, the push and login entries set task flags, and forceLogout clears
 * the stored account before navigating. Renaming an extra key here needs the same change wherever
 * that key is read.
 */
package com.loopeer.android.apps.gofly;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.loopeer.android.apps.gofly.model.Account;
import com.loopeer.android.apps.gofly.model.Label;
import com.loopeer.android.apps.gofly.model.Locus;
import com.loopeer.android.apps.gofly.model.Photo;
import com.loopeer.android.apps.gofly.model.types.RelationTab;
import com.loopeer.android.apps.gofly.service.RunService;
import com.loopeer.android.apps.gofly.ui.MainActivity;
import com.loopeer.android.apps.gofly.ui.activity.AboutActivity;
import com.loopeer.android.apps.gofly.ui.activity.AccountActivity;
import com.loopeer.android.apps.gofly.ui.activity.CameraSettingsActivity;
import com.loopeer.android.apps.gofly.ui.activity.EditInfoActivity;
import com.loopeer.android.apps.gofly.ui.activity.FeedbackActivity;
import com.loopeer.android.apps.gofly.ui.activity.LabelChooseActivity;
import com.loopeer.android.apps.gofly.ui.activity.LabelInfoFlowActivity;
import com.loopeer.android.apps.gofly.ui.activity.LabelInputActivity;
import com.loopeer.android.apps.gofly.ui.activity.LabelListActivity;
import com.loopeer.android.apps.gofly.ui.activity.LocusActivity;
import com.loopeer.android.apps.gofly.ui.activity.LoginActivity;
import com.loopeer.android.apps.gofly.ui.activity.MessageListActivity;
import com.loopeer.android.apps.gofly.ui.activity.ModifyNicknameActivity;
import com.loopeer.android.apps.gofly.ui.activity.OnPhotoTakenImpl;
import com.loopeer.android.apps.gofly.ui.activity.PhotoDetailActivity;
import com.loopeer.android.apps.gofly.ui.activity.RunActivity;
import com.loopeer.android.apps.gofly.ui.activity.SettingActivity;
import com.loopeer.android.apps.gofly.ui.activity.SportRecordActivity;
import com.loopeer.android.apps.gofly.ui.activity.UserHomeActivity;
import com.loopeer.android.apps.gofly.ui.activity.UserListActivity;
import com.loopeer.android.apps.gofly.util.AccountHolder;
import com.loopeer.android.apps.gofly.util.AppPreferences;
import com.loopeer.android.apps.gofly.util.ToastUtil;
import com.loopeer.android.apps.materiacamera.CameraLauncher;
import com.loopeer.android.apps.materiacamera.internal.OnPhotoTakenListener;

public final class Navigator {

    /**
     * Shared helper for screens that need no extras. It starts the activity with the caller's own
     * context and adds no flags, so the caller must be able to start activities directly.
     */
    private static void launch(Context context, Class clazz) {
        context.startActivity(new Intent(context, clazz));
    }

    /**
     * Uses the application context from getAppContext rather than a caller's context, so the
     * service can be started from anywhere without holding an activity.
     */
    public static void startRunService() {
        Intent intent = new Intent(GoFlyApp.getAppContext(), RunService.class);
        GoFlyApp.getAppContext().startService(intent);
    }

    public static void startEditInfo(Context context) {
        launch(context, EditInfoActivity.class);
    }

    public static void openModifyNickname(Context context) {
        launch(context, ModifyNicknameActivity.class);
    }

    public static void openSettings(Context context) {
        launch(context, SettingActivity.class);
    }

    public static void openAbout(Context context) {
        launch(context, AboutActivity.class);
    }

    public static void openRun(Context context) {
        context.startActivity(new Intent(context, RunActivity.class));
    }

    public static void openUserList(Context context, RelationTab tab, String userId) {
        Intent intent = new Intent(context, UserListActivity.class);
        // RelationTab travels as a Serializable or Parcelable extra, and userId may be null if the
        // caller passes none.
        intent.putExtra("extra_follow_type", tab);
        intent.putExtra("extra_user_id", userId);
        context.startActivity(intent);
    }

    public static void openMessageList(Context context) {
        launch(context, MessageListActivity.class);
    }

    public static void openLabelList(Context context) {
        launch(context, LabelListActivity.class);
    }

    /**
     * Opens the system screen for location sources rather than an app activity, so the passed
     * context is only used to start it.
     */
    public static void openLocationSettings(Context context) {
        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    public static void openLabelInput(Context context) {
        launch(context, LabelInputActivity.class);
    }

    /**
     * With a null photo this only shows a toast and starts nothing; otherwise the photo goes to
     * LabelInputActivity under "extra_photo".
     */
    public static void openLabelInputWithPhoto(Context context, Photo photo) {
        if (photo == null) {
            ToastUtil.showToast("请选择一条动态");
        } else {
            Intent intent = new Intent(context, LabelInputActivity.class);
            intent.putExtra("extra_photo", photo);
            context.startActivity(intent);
        }
    }

    /**
     * Activity variant: the result comes back to this activity's onActivityResult with the given
     * requestCode. A null photo shows the toast and sends no request.
     */
    public static void openLabelInputForResult(FragmentActivity activity, Photo photo, int requestCode) {
        if (photo == null) {
            ToastUtil.showToast("请选择一条动态");
        } else {
            Intent intent = new Intent(activity, LabelInputActivity.class);
            intent.putExtra("extra_photo", photo);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Fragment variant: starting through the fragment sends the result to the fragment's own
     * onActivityResult, not to its host activity's.
     */
    public static void openLabelInputForResult(Fragment fragment, Photo photo, int requestCode) {
        if (photo == null) {
            ToastUtil.showToast("请选择一条动态");
        } else {
            Intent intent = new Intent(fragment.getContext(), LabelInputActivity.class);
            intent.putExtra("extra_photo", photo);
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    public static void openUserHome(Context context, Account account) {
        Intent intent = new Intent(context, UserHomeActivity.class);
        intent.putExtra("extra_account", account);
        context.startActivity(intent);
    }

    public static void openMain(Context context) {
        launch(context, MainActivity.class);
    }

    /**
     * Flags the launch as coming from a push with "extra_by_push". It adds FLAG_ACTIVITY_NEW_TASK
     * because a push handler usually holds a non-activity context, and Android requires that flag
     * to start an activity from one.
     */
    public static void openMainFromPush(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("extra_by_push", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openLoginCleared(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK finishes every activity in the target task before the
        // login screen starts, so Back cannot return to them.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * The order matters: the toast is shown, then the account is cleared, then login opens.
     * CLEAR_TOP only finishes the activities above an existing LoginActivity in the task, so
     * unlike openLoginCleared, other screens can stay in the back stack when no login screen is
     * there.
     */
    public static void forceLogout(Context context) {
        ToastUtil.showToast(R.string.common_not_auth);
        AccountHolder.logout();
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public static void openLabelChoose(Context context, LabelChooseActivity.ChooseState chooseState) {
        Intent intent=new Intent(context,LabelChooseActivity.class);
        intent.putExtra("extra_label_choose_state",chooseState);
        context.startActivity(intent);
    }

    public static void openSportRecord(Context context) {
        context.startActivity(new Intent(context, SportRecordActivity.class));
    }

    /**
     * Front or back camera follows the saved preference for this activity. The listener passed in
     * receives the taken photo.
     */
    public static void openPhotoCamera(Activity activity, OnPhotoTakenListener onPhotoTaken) {
        new CameraLauncher(activity)
                .photoMode()
                .primaryColor(R.color.theme_primary_dark)
                .frontFacing(AppPreferences.isFrontCamera(activity))
                .onPhotoTaken(onPhotoTaken)
                .start(1001);
    }

    public static void openLabelInfoFlow(Context context, Label label) {
        Intent intent = new Intent(context, LabelInfoFlowActivity.class);
        intent.putExtra("extra_label", label);
        context.startActivity(intent);
    }

    public static void openAccount(Context context) {
        context.startActivity(new Intent(context, AccountActivity.class));
    }

    public static void openPhotoDetail(Context context, String photoId) {
        Intent intent = new Intent(context, PhotoDetailActivity.class);
        intent.putExtra("extra_photo_id", photoId);
        context.startActivity(intent);
    }

    public static void openLocus(Context context, Locus locus) {
        Intent intent = new Intent(context, LocusActivity.class);
        intent.putExtra("extra_sport", locus);
        context.startActivity(intent);
    }

    public static void openCameraSettings(Context context) {
        context.startActivity(new Intent(context, CameraSettingsActivity.class));
    }

    public static void openFeedback(Context context) {
        context.startActivity(new Intent(context, FeedbackActivity.class));
    }

}
