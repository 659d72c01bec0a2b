package com.loopeer.android.apps.gofly.ui.activity;

import com.loopeer.android.apps.gofly.event.LabelWrapper;

/**
 * Forwards LabelWrapper events to the list activity. Any other value type throws
 * ClassCastException.
 */
final class LabelEventCallback implements e.c.b_2 {
    private final LabelListActivity activity;

    private LabelEventCallback(LabelListActivity activity) {
        this.activity = activity;
    }

    public static e.c.b_2 create(LabelListActivity activity) {
        return new LabelEventCallback(activity);
    }

    @Override
    public void call(Object object) {
        LabelListActivity.access$2900(activity, (LabelWrapper) object);
    }
}
