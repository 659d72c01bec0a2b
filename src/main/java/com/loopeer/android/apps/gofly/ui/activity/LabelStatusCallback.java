package com.loopeer.android.apps.gofly.ui.activity;

import com.loopeer.android.apps.gofly.util.SoftKeyboardHelper;

/**
 * Relays each keyboard visibility change, with its reported height, to the activity through a
 * static bridge method.
 */
final class LabelStatusCallback implements SoftKeyboardHelper.OnKeyboardVisibilityListener {
    private final LabelInputActivity activity;

    private LabelStatusCallback(LabelInputActivity activity) {
        this.activity = activity;
    }

    public static SoftKeyboardHelper.OnKeyboardVisibilityListener create(LabelInputActivity activity) {
        return new LabelStatusCallback(activity);
    }

    @Override
    public void onVisibilityChanged(boolean visible, int height) {
        LabelInputActivity.onKeyboardChanged(activity, visible, height);
    }
}
