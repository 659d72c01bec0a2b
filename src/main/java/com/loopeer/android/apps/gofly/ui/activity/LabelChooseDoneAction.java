/*
 * Wraps a LabelChooseActivity as an RxJava Action1, so that a subscription's emitted value ends
 * the screen.
 */
package com.loopeer.android.apps.gofly.ui.activity;

import rx.functions.Action1;

/**
 * Closes the label chooser through LabelChooseActivity.onCompleteFinish once the follows are
 * saved.
 */
final class LabelChooseDoneAction implements Action1 {
    private final LabelChooseActivity activity;

    private LabelChooseDoneAction(LabelChooseActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(LabelChooseActivity activity) {
        return new LabelChooseDoneAction(activity);
    }

    @Override
    public void call(Object obj) {
        // Casting to Void accepts only null, so the observed stream must emit null values or this
        // throws ClassCastException.
        this.activity.onCompleteFinish((Void) obj);
    }
}
