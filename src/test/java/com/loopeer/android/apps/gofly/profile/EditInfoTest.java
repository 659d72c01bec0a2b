/*
 * Exercises the profile editor against the in-process backend. The first test edits avatar,
 * nickname, sex and birthday in that order and saves. It then checks the server record, the cached
 * AccountHolder account and a reopened editor. The second test shows that a refused upload token
 * leaves the avatar unset. It also shows that cancelling an ImageUploader stops its thread without
 * calling the finish listener. Both tests set the upload token in AppPreferences before clicking
 * the avatar, since the upload uses whatever token is stored there.
 */
package com.loopeer.android.apps.gofly.profile;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.loopeer.android.apps.gofly.Backend;
import com.loopeer.android.apps.gofly.Navigator;
import com.loopeer.android.apps.gofly.R;
import com.loopeer.android.apps.gofly.Screens;
import com.loopeer.android.apps.gofly.model.Account;
import com.loopeer.android.apps.gofly.model.entity.UserProfile;
import com.loopeer.android.apps.gofly.ui.activity.EditInfoActivity;
import com.loopeer.android.apps.gofly.ui.activity.ModifyNicknameActivity;
import com.loopeer.android.apps.gofly.util.AccountHolder;
import com.loopeer.android.apps.gofly.util.AppPreferences;
import com.loopeer.android.apps.gofly.util.ImageUploader;
import com.loopeer.android.librarys.imagegroupview.utils.ImageUploadHelper;
import com.loopeer.android.librarys.imagegroupview.view.SingleImageView;
import com.loopeer.bottomdialog.DateTimeView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;

import static com.loopeer.android.apps.gofly.ViewFinder.find;
import static com.loopeer.android.apps.gofly.ViewFinder.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditInfoTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void editsAvatarNicknameSexAndBirthdayAndSavesThem() {
        Application app = RuntimeEnvironment.getApplication();
        Account me = backend.signIn("13800000001", "Ann");
        // the home screen stores the upload token it gets from system/initialize
        AppPreferences.setQiniuToken(app, backend.server.upToken());

        // EditInfoActivity is built from the Intent that startEditInfo sends, so any extras it
        // carries reach the screen.
        Navigator.startEditInfo(Robolectric.buildActivity(Activity.class).setup().get());
        EditInfoActivity edit = Robolectric.buildActivity(EditInfoActivity.class, Screens.nextStartedActivity(5000))
                .setup().get();
        View root = edit.findViewById(android.R.id.content);
        assertTrue(Screens.describe(edit).contains("Ann"));

        // avatar: the camera stand-in hands over a photo, which is uploaded; the view shows that photo
        SingleImageView avatar = find(root, SingleImageView.class, 0);
        avatar.performClick();
        // The upload counts as done once the MateriaCamera log tag reports photo uploaded; up to
        // 10 s is allowed.
        Screens.idleUntil(() -> ShadowLog.getLogsForTag("MateriaCamera").stream()
                .anyMatch(log -> log.msg.equals("photo uploaded")), 10000);
        Screens.idleUntil(() -> true, 0);
        // The editor holds the new upload key in its private userProfile field. The key is avatar_
        // plus the account id plus an underscore and a suffix, and the server must already hold
        // the file.
        String key = ((UserProfile) ReflectionHelpers.getField(edit, "userProfile")).avatar;
        assertTrue(key.startsWith("avatar_" + me.id + "_"));
        assertNotNull(backend.server.file(key));
        Screens.idleUntil(() -> avatar.getHierarchy().hasImage(), 5000);

        // nickname: 16 bytes at most, the complete action enabled only while the form is valid
        withText(root, "Ann").performClick();
        ModifyNicknameActivity modify = Robolectric.buildActivity(ModifyNicknameActivity.class,
                Screens.nextStartedActivity(5000)).setup().get();
        Screens.idleUntil(() -> true, 0);
        EditText field = find(modify.findViewById(android.R.id.content), EditText.class, 0);
        View complete = ((Toolbar) modify.findViewById(R.id.toolbar)).getMenu().findItem(R.id.complete).getActionView();
        field.setText("");
        Screens.idleUntil(() -> true, 0);
        // An empty nickname keeps the complete action disabled.
        assertFalse(complete.isEnabled());
        field.setText("Runner2024abcdefghij");
        Screens.idleUntil(() -> true, 0);
        // The input is 20 one-byte characters and is cut to 16 bytes: Runner2024abcdefghij becomes
        // Runner2024abcdef.
        assertEquals("Runner2024abcdef", field.getText().toString());
        assertTrue(complete.isEnabled());
        complete.performClick();
        // Completing finishes the nickname screen, and the editor then shows the new name.
        assertTrue(modify.isFinishing());
        Screens.idleUntil(() -> Screens.describe(edit).contains("Runner2024abcdef"), 5000);

        // sex: the choice dialog
        withText(root, "性别").performClick();
        AlertDialog sexDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Choosing position 1, the second item, is stored on the server as sex 2, which is checked
        // after the save.
        sexDialog.getListView().performItemClick(null, 1, 1);
        Screens.idleUntil(() -> Screens.describe(edit).contains("女"), 5000);

        // birthday: the date dialog; the screen shows the age
        withText(root, "年龄").performClick();
        Dialog dateDialog = ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        day.set(1995, Calendar.MAY, 20);
        ((DateTimeView) dateDialog.findViewById(R.id.view_date_time_picker)).setCurrentDate(day);
        dateDialog.findViewById(R.id.btn_date_time_sure).performClick();
        // The expected age is the current year minus 1995, a plain year difference with no month
        // or day adjustment.
        String age = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1995);
        Screens.idleUntil(() -> Screens.describe(edit).contains(age), 5000);

        // save
        ((Toolbar) edit.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.complete, 0);
        Screens.idleUntil(edit::isFinishing, 5000);
        JsonObject stored = backend.server.account(me.id);
        assertEquals("Runner2024abcdef", stored.get("nickname").getAsString());
        assertEquals("2", stored.get("sex").getAsString());
        // The birthday is stored as epoch seconds for the start of 1995-05-20 in the default time
        // zone, so the expected value depends on that zone.
        assertEquals(LocalDate.of(1995, 5, 20).atStartOfDay(ZoneId.systemDefault()).toEpochSecond(),
                stored.get("birthday").getAsLong());
        // The server keeps the avatar as an address ending in /files/ plus the upload key. The
        // cached account copies that address and keeps the token it signed in with.
        assertTrue(stored.get("avatar").getAsString().endsWith("/files/" + key));
        assertEquals("Runner2024abcdef", AccountHolder.getAccount().nickname);
        assertEquals(stored.get("avatar").getAsString(), AccountHolder.getAccount().avatar);
        assertEquals(me.token, AccountHolder.getAccount().token);

        // opened again, the profile shows the avatar at the address the server gave
        EditInfoActivity again = Robolectric.buildActivity(EditInfoActivity.class).setup().get();
        SingleImageView shown = find(again.findViewById(android.R.id.content), SingleImageView.class, 0);
        Screens.idleUntil(() -> shown.getHierarchy().hasImage(), 5000);
    }

    @Test
    public void aFailedOrCancelledUploadLeavesTheAvatarAndEndsItsThread() throws Exception {
        backend.signIn("13800000001", "Ann");
        // a token the upload server no longer takes
        AppPreferences.setQiniuToken(RuntimeEnvironment.getApplication(), "expired");
        // With the token set to expired the upload is refused, a toast starting with the failure
        // text appears, and userProfile.avatar stays null.
        EditInfoActivity edit = Robolectric.buildActivity(EditInfoActivity.class).setup().get();
        find(edit.findViewById(android.R.id.content), SingleImageView.class, 0).performClick();
        Screens.idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("图片上传失败"), 10000);
        assertNull(((UserProfile) ReflectionHelpers.getField(edit, "userProfile")).avatar);

        // cancelled while the photo is on its way: the listener hears nothing
        HashMap<String, String> images = new HashMap<>();
        // The photo that the avatar click left in the cache's materiacamera folder is reused as
        // the upload source, under the key cancelled.jpg.
        images.put("cancelled.jpg", new File(edit.getCacheDir(), "materiacamera").listFiles()[0].getPath());
        boolean[] finished = {false};
        ImageUploader uploader = new ImageUploader(edit);
        uploader.upload(images, backend.server.upToken(), new ImageUploadHelper.OnImageUploadListener() {
            public void onImageUploading() {
            }

            public void onImageUploadFinished() {
                finished[0] = true;
            }
        });
        // Polls every 20 ms for at most 250 rounds, about 5 s, for the server to hold
        // cancelled.jpg before cancelling.
        for (int i = 0; i < 250 && backend.server.file("cancelled.jpg") == null; i++) Thread.sleep(20);
        uploader.cancel();
        // The uploader's work counts as ended when no live thread has ImageUploader anywhere in
        // its stack trace.
        Screens.idleUntil(() -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> Arrays.toString(t.getStackTrace()).contains("ImageUploader")), 5000);
        // After cancel, the finish callback must not have run.
        assertFalse(finished[0]);
    }
}
