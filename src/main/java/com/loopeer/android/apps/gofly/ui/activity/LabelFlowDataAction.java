package com.loopeer.android.apps.gofly.ui.activity;

import com.loopeer.android.apps.gofly.event.PhotoLabelPair;

import rx.functions.Action1;

/**
 * Delivers the loaded PhotoLabelPair to LabelInfoFlowActivity.onDataLoaded; the emitted value must
 * be of that type or null.
 */
final /* synthetic */ class LabelFlowDataAction implements Action1 {
    private final LabelInfoFlowActivity activity;

    private LabelFlowDataAction(LabelInfoFlowActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(LabelInfoFlowActivity activity) {
        return new LabelFlowDataAction(activity);
    }

    @Override
    public void call(Object obj) {
        this.activity.onDataLoaded((PhotoLabelPair) obj);
    }
}
