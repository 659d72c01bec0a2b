package com.loopeer.android.apps.gofly.ui.activity;

import com.loopeer.android.apps.gofly.model.Label;

import rx.functions.Action1;

/**
 * Passes each value to onLabelEdited. A non-Label value throws ClassCastException.
 */
final class LabelEditCallback implements Action1 {
    private final LabelInputActivity activity;

    private LabelEditCallback(LabelInputActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(LabelInputActivity activity) {
        return new LabelEditCallback(activity);
    }

    @Override
    public void call(Object object) {
        activity.onLabelEdited((Label) object);
    }
}
