package com.loopeer.android.apps.gofly.ui.activity;

import java.util.List;

/**
 * Casts each value to a raw List, so element types are not checked here.
 */
final class LabelListCallback implements e.c.b_2 {
    private final LabelInputActivity activity;

    private LabelListCallback(LabelInputActivity activity) {
        this.activity = activity;
    }

    public static e.c.b_2 create(LabelInputActivity activity) {
        return new LabelListCallback(activity);
    }

    @Override
    public void call(Object object) {
        LabelInputActivity.access$3700(activity, (List) object);
    }
}
