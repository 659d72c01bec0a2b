/*
 * Settings screen: shows and clears the cache size, confirms logout, opens the about, camera
 * settings and feedback screens, and shares an invite link through the share library. The share
 * library is given the activity's saved state and results and is released in onDestroy. A single
 * share listener reports failures and cancels as toasts.
 */
package com.loopeer.android.apps.gofly.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.MenuItem;
import android.view.View;

import com.loopeer.android.apps.gofly.Navigator;
import com.loopeer.android.apps.gofly.R;
import com.loopeer.android.apps.gofly.databinding.ActivitySettingBinding;
import com.loopeer.android.apps.gofly.ui.widget.InviteDialog;
import com.loopeer.android.apps.gofly.util.AccountHolder;
import com.loopeer.android.apps.gofly.util.AnalyticsUtil;
import com.loopeer.android.apps.gofly.util.CacheUtils;
import com.loopeer.android.apps.gofly.util.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class SettingActivity extends GoFlyBaseActivity {

    private ActivitySettingBinding binding;
    /**
     * Start and result callbacks are ignored; only failures and cancels reach the user.
     */
    private UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // A target app that is not installed gets its own message; any other failure shows the
            // exception message.
            if (!UMShareAPI.get(SettingActivity.this).isInstall(SettingActivity.this, share_media)) {
                ToastUtil.showToast("分享失败: 未安装" + share_media.name());
            } else {
                ToastUtil.showToast("分享失败: " + throwable.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtil.showToast("分享取消");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        binding.cacheSizeText.setText(formatCacheSize());
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        setToolbarTitleRes(R.string.label_setting);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Forwarded so the share library can keep its state across recreation.
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                // Home acts as back, and super still runs afterwards.
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public void onAboutClick(View v) {
        AnalyticsUtil.onUserEvent("Setting_AboutUs_Click");
        Navigator.openAbout(this);
    }

    public void onClearCacheClick(View v) {
        AnalyticsUtil.onUserEvent("Setting_ClearCache_Click");
        CacheUtils.clearCache(this);
        ToastUtil.showToast(R.string.settings_clear_cache_success);
        // Reads the size again so the label shows the cleared cache.
        binding.cacheSizeText.setText(formatCacheSize());
    }

    private String formatCacheSize() {
        // Bytes become megabytes by dividing by 1024 twice, so 5242880 bytes gives 5.0, which the
        // format string then renders.
        return getString(R.string.settings_cache_size_format, (double) CacheUtils.getCacheSize(this) / 1024 / 1024);
    }

    public void onLogoutClick(View v) {
        AnalyticsUtil.onUserEvent("Setting_Exit_Click");
        // Logout happens only on confirm; Cancel just closes the dialog.
        new AlertDialog.Builder(this)
                .setMessage(R.string.settings_logout_confirm)
                .setPositiveButton(R.string.common_sure, this::logoutConfirmed)
                .setNegativeButton(R.string.common_cancel, null)
                .show();
    }

    void logoutConfirmed(DialogInterface dialog, int which) {
        // The account is cleared before the login screen opens.
        AccountHolder.clearAccount();
        Navigator.openLoginCleared(this);
    }

    public void onInviteFriendsClick(View v) {
        AnalyticsUtil.onUserEvent("Setting_Invitation_Click");
        // State 0 when an invite is still available and 1 otherwise; the dialog passes the tapped
        // view to shareToPlatform.
        boolean status = AccountHolder.getAccount().hasInviteChance();
        // The shared web page uses the account's invite link, with a title, a description and the
        // launcher icon as thumbnail.
        UMWeb web   = new UMWeb(AccountHolder.getAccount().link);
        web.setTitle(getString(R.string.invite_wx_title));//标题
        web.setDescription(getString(R.string.invite_wx_content));//描述
        web.setThumb(new UMImage(this, R.mipmap.ic_launcher));
        new InviteDialog.Builder(this).setState(status ? 0 : 1).setListener(view -> shareToPlatform(web, view)).show();
    }

    void shareToPlatform(UMWeb web, View view) {
        ShareAction shareAction = new ShareAction(this)
                .setCallback(shareListener)
                .withMedia(web);
                // The tapped icon picks the platform; any other view leaves the platform unset
                // before share() is called.
                switch (view.getId()) {
                    case R.id.img_wx:
                        shareAction.setPlatform(SHARE_MEDIA.WEIXIN);
                        break;
                    case R.id.img_pyq:
                        shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                        break;
                    case R.id.img_qq:
                        shareAction.setPlatform(SHARE_MEDIA.QQ);
                        break;
                    default:
                        break;
                }
                shareAction.share();
    }

    public void onCameraClick(View v) {
        Navigator.openCameraSettings(this);
    }

    public void onFeedBackClick(View v) {
        Navigator.openFeedback(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed to the share library so it can complete a share flow.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share library's hold on this activity.
        UMShareAPI.get(this).release();
    }
}
