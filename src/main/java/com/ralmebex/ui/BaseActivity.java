/*
 * Base activity that binds views with ButterKnife on setContentView, hides the keyboard when it
 * finishes, and owns one lazily created progress dialog. A flag tracks whether that dialog is up:
 * showProgress sets it, and dismissProgress or a user cancel clear it. onDestroy reads the flag to
 * close a dialog still showing. buildArguments turns a launching intent into fragment arguments.
 */
package com.ralmebex.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;

import butterknife.ButterKnife;

import com.ralmebex.R;
import com.ralmebex.utilities.KeyboardUtils;
import com.ralmebex.widget.ProgressLoading;

public class BaseActivity extends BaseSwipeActivity {

    /**
     * Created on first showProgress and reused afterwards.
     */
    private ProgressLoading progressDialog;

    /**
     * Tracks whether the dialog is up. It is not set back to false when dismissProgress is skipped
     * because the activity is finishing.
     */
    private boolean progressShowing;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is only dismissed when the flag says it is up. It is dismissed directly,
        // since dismissProgress does nothing once the activity is finishing.
        if (isProgressShowing() && null != progressDialog) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    private void initButterKnife() {
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        // Binding runs after super.setContentView because the bound views exist only once the
        // layout is inflated.
        initButterKnife();
    }

    public void showProgress(String msg) {
        if (null == progressDialog) {
            progressDialog = new ProgressLoading(BaseActivity.this, R.style.ProgressLoadingTheme);
            // Touching outside cancels the dialog. The cancel listener clears the flag, so a
            // cancelled dialog is not dismissed again in onDestroy.
            progressDialog.setCanceledOnTouchOutside(true);
            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    BaseActivity.this.progressShowing = false;
                }
            });
        }
        // An empty or null message clears any text left from an earlier call, since the same
        // dialog is reused.
        if (!TextUtils.isEmpty(msg)) {
            progressDialog.setMessage(msg);
        } else {
            progressDialog.setMessage(null);
        }
        progressShowing = true;
        progressDialog.show();
    }

    public boolean isProgressShowing() {
        return this.progressShowing;
    }

    public void dismissProgress() {
        if (null != progressDialog && !isFinishing()) {
            this.progressShowing = false;
            progressDialog.dismiss();
        }
    }

    /**
     * Builds the arguments to be handed to a fragment from the calling intent's data and extras.
     *
     * @param intent Calling intent.
     * @return Arguments built.
     */
    public static Bundle buildArguments(Intent intent) {
        Bundle result = new Bundle();
        if (intent != null) {
            Uri data = intent.getData();
            if (data != null) {
                result.putParcelable("_uri", data);
            }
            if (intent.getExtras() != null) {
                result.putAll(intent.getExtras());
            }
        }
        return result;
    }

    public void hideKeyboard() {
        try {
            // getCurrentFocus returns null when no view has focus. The resulting exception is
            // caught, so finish still runs.
            KeyboardUtils.hideSoftInput(this, getCurrentFocus().getWindowToken());
        } catch (Exception e) {
        }
    }

    @Override
    public void finish() {
        // The keyboard is hidden before finishing, while the window and its focused view still
        // exist.
        hideKeyboard();
        super.finish();
    }

}
