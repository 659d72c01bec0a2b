package com.loopeer.android.apps.gofly.ui.activity;

/**
 * Forwards the emitted value to FeedbackActivity.onSubmitSuccess; only null passes the Void cast.
 */
final /* synthetic */ class FeedbackSubmitListener implements e.c.b_2 {
    private final FeedbackActivity activity;

    private FeedbackSubmitListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    public static e.c.b_2 create(FeedbackActivity activity) {
        return new FeedbackSubmitListener(activity);
    }

    @Override
    public void call(Object obj) {
        this.activity.onSubmitSuccess((Void) obj);
    }
}
