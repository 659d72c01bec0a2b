package com.loopeer.android.apps.gofly.ui.activity;

import com.loopeer.android.apps.gofly.model.Label;

import rx.functions.Action1;

/**
 * Forwards each emitted value to onLabelSelected. A value that is not a Label throws
 * ClassCastException.
 */
final class LabelSelectCallback implements Action1 {
    private final LabelInputActivity activity;

    private LabelSelectCallback(LabelInputActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(LabelInputActivity activity) {
        return new LabelSelectCallback(activity);
    }

    @Override
    public void call(Object object) {
        activity.onLabelSelected((Label) object);
    }
}
