package com.loopeer.android.apps.gofly.ui.activity;

import com.loopeer.android.apps.gofly.event.LabelWrapper;

import rx.functions.Action1;

/**
 * Forwards LabelWrapper events to the list activity, which updates that label's row.
 */
final class LabelEventCallback implements Action1 {
    private final LabelListActivity activity;

    private LabelEventCallback(LabelListActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(LabelListActivity activity) {
        return new LabelEventCallback(activity);
    }

    @Override
    public void call(Object object) {
        LabelListActivity.onLabelChanged(activity, (LabelWrapper) object);
    }
}
