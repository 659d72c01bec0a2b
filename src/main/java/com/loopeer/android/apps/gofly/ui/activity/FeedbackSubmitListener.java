/*
 * Wraps a FeedbackActivity as an RxJava Action1. Each emitted value is cast to Void and passed to
 * the activity's submit handler.
 */
package com.loopeer.android.apps.gofly.ui.activity;

import rx.functions.Action1;

/**
 * Tells FeedbackActivity.onSubmitSuccess that the feedback went out.
 */
final class FeedbackSubmitListener implements Action1 {
    private final FeedbackActivity activity;

    private FeedbackSubmitListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(FeedbackActivity activity) {
        return new FeedbackSubmitListener(activity);
    }

    @Override
    public void call(Object obj) {
        // The Void cast accepts only null, so any non-null value from the stream throws
        // ClassCastException before the activity is reached.
        this.activity.onSubmitSuccess((Void) obj);
    }
}
