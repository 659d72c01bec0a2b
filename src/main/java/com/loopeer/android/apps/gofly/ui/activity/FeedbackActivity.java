/*
 * Builds a feedback form, binds it to the layout and lets an EnableWatcher on that form report
 * whether submitting is allowed, through onEnableChanged. The flag is kept in a field and applied
 * to the menu's complete item each time the menu is prepared. Tapping that item sends the form's
 * content and contact through ApiClient, and onSubmitSuccess confirms and closes.
 */
package com.loopeer.android.apps.gofly.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.loopeer.android.apps.gofly.R;
import com.loopeer.android.apps.gofly.api.ApiClient;
import com.loopeer.android.apps.gofly.api.SystemApi;
import com.loopeer.android.apps.gofly.databinding.ActivityFeedbackBinding;
import com.loopeer.android.apps.gofly.model.entity.FeedbackForm;
import com.loopeer.android.apps.gofly.util.ToastUtil;
import com.loopeer.databindpack.watcher.EnableWatcher;

/**
 * Sends the feedback content with an optional contact. The submit action is enabled while the
 * content is not empty; a sent feedback is confirmed by a toast and closes the screen.
 */
public class FeedbackActivity extends GoFlyBaseActivity {

    private ActivityFeedbackBinding binding;
    /**
     * The form object the layout is bound to; submit reads its content and contact at the moment
     * the item is tapped.
     */
    private FeedbackForm feedback;
    /**
     * False until the watcher first reports, so the complete item starts disabled.
     */
    private boolean submitEnabled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feedback);
        feedback = new FeedbackForm();
        binding.setFeedback(feedback);
        new EnableWatcher(feedback, FeedbackSwitchListener.create(this));
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        showBackArrow(R.drawable.ic_arrow_back);
        setToolbarTitleRes(R.string.label_feedback);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_complete, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The menu is prepared again after each invalidate, so the item always follows the last
        // reported flag.
        menu.findItem(R.id.complete).setEnabled(submitEnabled);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.complete:
                submit();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    void onEnableChanged(boolean enabled) {
        submitEnabled = enabled;
        // Storing the flag alone would not change the item; invalidating makes the menu run
        // onPrepareOptionsMenu again.
        supportInvalidateOptionsMenu();
    }

    private void submit() {
        registerSubscription(ApiClient.request(SystemApi.api.sendFeedback(feedback.content, feedback.contact))
                .subscribe(FeedbackSubmitListener.create(this)));
    }

    void onSubmitSuccess(Void result) {
        ToastUtil.showToast(R.string.feedback_success);
        finish();
    }
}
