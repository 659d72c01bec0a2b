package com.loopeer.android.apps.gofly.ui.activity;

/**
 * Forwards to LabelInfoFlowActivity.onDone; any non-null emitted value fails the Void cast.
 */
final /* synthetic */ class LabelFlowDoneAction implements e.c.b_2 {
    private final LabelInfoFlowActivity activity;

    private LabelFlowDoneAction(LabelInfoFlowActivity activity) {
        this.activity = activity;
    }

    public static e.c.b_2 create(LabelInfoFlowActivity activity) {
        return new LabelFlowDoneAction(activity);
    }

    @Override
    public void call(Object obj) {
        this.activity.onDone((Void) obj);
    }
}
