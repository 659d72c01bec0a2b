/*
 * Forwards each enable-state change from an EnableWatcher to FeedbackActivity.onEnableChanged,
 * passing the boolean through unchanged.
 */
package com.loopeer.android.apps.gofly.ui.activity;

import com.loopeer.databindpack.watcher.EnableWatcher;

final class FeedbackSwitchListener implements EnableWatcher.OnEnableChangedListener {
    private final FeedbackActivity activity;

    private FeedbackSwitchListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call returns a new listener that holds a strong reference to the activity for as long
     * as the watcher keeps it.
     */
    public static EnableWatcher.OnEnableChangedListener create(FeedbackActivity activity) {
        return new FeedbackSwitchListener(activity);
    }

    @Override
    public void onEnableChanged(boolean enabled) {
        this.activity.onEnableChanged(enabled);
    }
}
