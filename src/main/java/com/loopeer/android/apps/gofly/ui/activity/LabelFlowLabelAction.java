/*
 * Wraps a LabelInfoFlowActivity as an RxJava Action1 whose call casts the emitted value to Label.
 */
package com.loopeer.android.apps.gofly.ui.activity;

import com.loopeer.android.apps.gofly.model.Label;

import rx.functions.Action1;

/**
 * Hands the fetched Label to LabelInfoFlowActivity.onLabelSelected, which shows it on the page.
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
        // A value that is not a Label throws ClassCastException; null passes the cast and reaches
        // onLabelSelected as null.
        this.activity.onLabelSelected((Label) obj);
    }
}
