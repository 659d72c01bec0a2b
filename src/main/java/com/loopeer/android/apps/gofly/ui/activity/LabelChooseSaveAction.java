/*
 * Adapts LabelChooseActivity.onSaveComplete to RxJava's Action1 and keeps a strong reference to
 * the activity.
 */
package com.loopeer.android.apps.gofly.ui.activity;

import rx.functions.Action1;

/**
 * Counts the followed labels on the account through LabelChooseActivity.onSaveComplete.
 */
final class LabelChooseSaveAction implements Action1 {
    private final LabelChooseActivity activity;

    private LabelChooseSaveAction(LabelChooseActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(LabelChooseActivity activity) {
        return new LabelChooseSaveAction(activity);
    }

    @Override
    public void call(Object obj) {
        // The Void cast passes only null; any other emitted object raises ClassCastException
        // before the activity is reached.
        this.activity.onSaveComplete((Void) obj);
    }
}
