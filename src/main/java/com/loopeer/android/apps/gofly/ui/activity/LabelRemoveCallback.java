package com.loopeer.android.apps.gofly.ui.activity;

import com.loopeer.android.apps.gofly.model.Label;

/**
 * The target method is static, so no activity is held and one instance is shared.
 */
final class LabelRemoveCallback implements e.c.b_2 {
    private static final LabelRemoveCallback INSTANCE = new LabelRemoveCallback();

    private LabelRemoveCallback() {
    }

    public static e.c.b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object object) {
        LabelInputActivity.onLabelRemoved((Label) object);
    }
}
