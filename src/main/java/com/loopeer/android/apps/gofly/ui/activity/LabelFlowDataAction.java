package com.loopeer.android.apps.gofly.ui.activity;

import com.loopeer.android.apps.gofly.event.PhotoLabelPair;

import rx.functions.Action1;

/**
 * Delivers each PhotoLabelPair to LabelInfoFlowActivity.onPhotoLabelAdded; the emitted value must
 * be of that type or null.
 */
final class LabelFlowDataAction implements Action1 {
    private final LabelInfoFlowActivity activity;

    private LabelFlowDataAction(LabelInfoFlowActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(LabelInfoFlowActivity activity) {
        return new LabelFlowDataAction(activity);
    }

    @Override
    public void call(Object obj) {
        this.activity.onPhotoLabelAdded((PhotoLabelPair) obj);
    }
}
