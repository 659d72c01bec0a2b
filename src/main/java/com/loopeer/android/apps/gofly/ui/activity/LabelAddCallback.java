package com.loopeer.android.apps.gofly.ui.activity;

import com.loopeer.android.apps.gofly.model.Label;

import rx.functions.Action1;

/**
 * Holds the activity and hands each Label to it through a static bridge method.
 */
final class LabelAddCallback implements Action1 {
    private final LabelInputActivity activity;

    private LabelAddCallback(LabelInputActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(LabelInputActivity activity) {
        return new LabelAddCallback(activity);
    }

    @Override
    public void call(Object object) {
        LabelInputActivity.onLabelAdded(activity, (Label) object);
    }
}
