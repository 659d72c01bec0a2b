package com.loopeer.android.apps.gofly.ui.activity;

import com.loopeer.android.apps.gofly.model.Label;

/**
 * Passes each value to onLabelEdited. A non-Label value throws ClassCastException.
 */
final class LabelEditCallback implements e.c.b_2 {
    private final LabelInputActivity activity;

    private LabelEditCallback(LabelInputActivity activity) {
        this.activity = activity;
    }

    public static e.c.b_2 create(LabelInputActivity activity) {
        return new LabelEditCallback(activity);
    }

    @Override
    public void call(Object object) {
        activity.onLabelEdited((Label) object);
    }
}
