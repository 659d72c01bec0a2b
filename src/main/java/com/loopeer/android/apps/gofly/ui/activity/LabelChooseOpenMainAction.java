/*
 * Action1 that hands each value of the label follow request to onSaveNavigate, the second doOnNext
 * step in LabelChooseActivity.
 */
package com.loopeer.android.apps.gofly.ui.activity;

import rx.functions.Action1;

/**
 * Forwards to LabelChooseActivity.onSaveNavigate; any non-null emitted value fails the Void cast.
 */
final class LabelChooseOpenMainAction implements Action1 {
    private final LabelChooseActivity activity;

    private LabelChooseOpenMainAction(LabelChooseActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(LabelChooseActivity activity) {
        return new LabelChooseOpenMainAction(activity);
    }

    @Override
    public void call(Object obj) {
        // Runs after onSaveComplete in that chain.
        this.activity.onSaveNavigate((Void) obj);
    }
}
