package com.loopeer.android.apps.gofly.ui.activity;

import com.loopeer.android.apps.gofly.model.Label;

import rx.functions.Action1;

/**
 * The target method is static, so no activity is held and one instance is shared.
 */
final class LabelRemoveCallback implements Action1 {
    private static final LabelRemoveCallback INSTANCE = new LabelRemoveCallback();

    private LabelRemoveCallback() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object object) {
        LabelInputActivity.onLabelRemoved((Label) object);
    }
}
