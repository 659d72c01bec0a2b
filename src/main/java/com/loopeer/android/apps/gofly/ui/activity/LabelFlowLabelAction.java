package com.loopeer.android.apps.gofly.ui.activity;

import com.loopeer.android.apps.gofly.model.Label;

import rx.functions.Action1;

/**
 * Hands each emitted Label to LabelInfoFlowActivity.onLabelSelected; values of any other type
 * throw ClassCastException.
 */
final class LabelFlowLabelAction implements Action1 {
    private final LabelInfoFlowActivity activity;

    private LabelFlowLabelAction(LabelInfoFlowActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(LabelInfoFlowActivity activity) {
        return new LabelFlowLabelAction(activity);
    }

    @Override
    public void call(Object obj) {
        this.activity.onLabelSelected((Label) obj);
    }
}
