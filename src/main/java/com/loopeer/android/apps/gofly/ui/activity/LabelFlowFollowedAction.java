/*
 * Subscriber of the follow-toggle request in LabelInfoFlowActivity.onViewClick; each answer
 * reaches onDone, which flips the label's follow state, adjusts the account count and tells other
 * screens over the bus.
 */
package com.loopeer.android.apps.gofly.ui.activity;

import rx.functions.Action1;

/**
 * Forwards to LabelInfoFlowActivity.onDone; any non-null emitted value fails the Void cast.
 */
final class LabelFlowFollowedAction implements Action1 {
    private final LabelInfoFlowActivity activity;

    private LabelFlowFollowedAction(LabelInfoFlowActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(LabelInfoFlowActivity activity) {
        return new LabelFlowFollowedAction(activity);
    }

    @Override
    public void call(Object obj) {
        this.activity.onDone((Void) obj);
    }
}
