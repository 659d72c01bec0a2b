package com.loopeer.android.apps.gofly.ui.activity;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.loopeer.android.apps.gofly.Navigator;
import com.loopeer.android.apps.gofly.R;
import com.loopeer.android.apps.gofly.api.AccountApi;
import com.loopeer.android.apps.gofly.databinding.ActivityEditInfoBinding;
import com.loopeer.android.apps.gofly.event.TextHolder;
import com.loopeer.android.apps.gofly.model.Account;
import com.loopeer.android.apps.gofly.model.entity.UserProfile;
import com.loopeer.android.apps.gofly.model.types.Gender;
import com.loopeer.android.apps.gofly.ui.widget.DateTimeDialog;
import com.loopeer.android.apps.gofly.util.AccountHolder;
import com.loopeer.android.apps.gofly.util.AppPreferences;
import com.loopeer.android.apps.gofly.util.DateUtil;
import com.loopeer.android.apps.gofly.util.ImageUploader;
import com.loopeer.android.apps.materiacamera.internal.MateriaProgressDialogFragment;
import com.loopeer.android.librarys.imagegroupview.utils.ImageUploadHelper;
import com.loopeer.bottomdialog.DateTimeView;
import com.ralmebex.http.ApiResponse;
import com.ralmebex.rx.RxBus;

import java.util.Calendar;
import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Edits the signed-in account's profile: avatar (camera, then upload), nickname
 * (ModifyNicknameActivity answers with a TextHolder on the bus), sex and birthday. The complete
 * action saves the profile and stores the account the server answers with.
 */
public class EditInfoActivity extends GoFlyBaseActivity {

    private ActivityEditInfoBinding binding;
    private UserProfile userProfile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_info);

        userProfile = AccountHolder.getAccount().editInfo();
        binding.setUserInfo(userProfile);

        binding.avatar.setOnClickListener(this::onAvatarClick);
        binding.nickname.setOnClickListener(this::onNicknameClick);
        binding.sex.setOnClickListener(this::onSexClick);
        binding.birthday.setOnClickListener(this::onBirthdayClick);

        registerSubscription(RxBus.getInstance().toObservable(TextHolder.class)
                .distinctUntilChanged(EditInfoNicknameKey.getInstance())
                .subscribe(EditInfoNicknameCallback.create(this)));
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        showBackArrow(R.drawable.ic_arrow_back);
        setToolbarTitleRes(R.string.label_edit_info);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_complete, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.complete:
                saveProfile();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void onAvatarClick(View view) {
        Navigator.openPhotoCamera(this, this::onPhotoTaken);
    }

    private void onPhotoTaken(MateriaProgressDialogFragment progressDialog, String localPath, int rotationDegree) {
        // A new key for every photo, so the stored file of an earlier avatar is never replaced.
        final String key = "avatar_" + userProfile.id + "_" + System.currentTimeMillis() + ".jpg";
        HashMap<String, String> images = new HashMap<>();
        images.put(key, localPath);
        progressDialog.showProgress();
        new ImageUploader(this).upload(images, AppPreferences.getQiniuToken(this),
                new ImageUploadHelper.OnImageUploadListener() {
                    @Override
                    public void onImageUploading() {
                    }

                    @Override
                    public void onImageUploadFinished() {
                        progressDialog.hideProgress();
                        progressDialog.onUploaded();
                        // A failed upload leaves its key in the map: the avatar stays as it was.
                        if (images.containsKey(key)) {
                            return;
                        }
                        // The profile keeps the upload key; the server answers the save with its URL.
                        userProfile.setAvatar(key);
                        // The view can't show the bare key it is bound to: it shows the photo taken.
                        binding.executePendingBindings();
                        binding.avatar.setImageURI(localPath);
                    }
                });
    }

    private void onNicknameClick(View view) {
        Navigator.openModifyNickname(this);
    }

    static Object extractText(TextHolder holder) {
        return holder.text;
    }

    void updateText(TextHolder holder) {
        userProfile.setNickname(holder.text);
    }

    private void onSexClick(View view) {
        // Item 0 is male and item 1 female, in Gender's order after UNKNOWN.
        new AlertDialog.Builder(this)
                .setItems(new String[]{Gender.MALE.getName(), Gender.FEMALE.getName()},
                        EditInfoSexListener.create(this))
                .show();
    }

    static void onSexChosen(EditInfoActivity activity, DialogInterface dialog, int which) {
        activity.userProfile.setSex(which == 0 ? Gender.MALE : Gender.FEMALE);
    }

    private void onBirthdayClick(View view) {
        // The picker opens on the stored birthday, or on the default one when none is set.
        Calendar birthday = DateUtil.parseDate(userProfile.birthday, "yyyy-MM-dd");
        if (birthday == null) {
            birthday = DateUtil.getDefaultBirthday();
        }
        new DateTimeDialog.Builder(this)
                .setTimeInMillis(birthday.getTimeInMillis())
                .setMaxDate(System.currentTimeMillis())
                .setDateTimeMode(DateTimeView.DATE)
                .setOnSureListener(EditInfoActivityDateCallback.create(this))
                .show();
    }

    static void onBirthdayChosen(EditInfoActivity activity, Calendar date) {
        activity.userProfile.setBirthday(DateUtil.formatCalendar(date, 1));
    }

    private void saveProfile() {
        registerSubscription(AccountApi.api.updateAccount(userProfile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(EditInfoSaveFilter.getInstance())
                .map(EditInfoAccountMapper.getInstance())
                .subscribe(EditInfoSaveListener.create(this)));
    }

    /**
     * Only a successful answer that carries the account goes on to be stored.
     */
    static Object hasData(ApiResponse response) {
        return response.isSuccessed() && response.mData != null;
    }

    static Object extractUser(ApiResponse response) {
        return response.mData;
    }

    void onSaveSuccess(Account account) {
        AccountHolder.updateAccount(account);
        finish();
    }
}
