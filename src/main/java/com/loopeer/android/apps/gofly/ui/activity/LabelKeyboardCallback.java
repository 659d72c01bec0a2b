package com.loopeer.android.apps.gofly.ui.activity;

import com.loopeer.android.apps.gofly.util.SoftKeyboardHelper;

/**
 * Relays each keyboard visibility change, with its reported height, to the activity through a
 * static bridge method.
 */
final class LabelKeyboardCallback implements SoftKeyboardHelper.OnKeyboardVisibilityListener {
    private final LabelInputActivity activity;

    private LabelKeyboardCallback(LabelInputActivity activity) {
        this.activity = activity;
    }

    public static SoftKeyboardHelper.OnKeyboardVisibilityListener create(LabelInputActivity activity) {
        return new LabelKeyboardCallback(activity);
    }

    @Override
    public void onVisibilityChanged(boolean visible, int height) {
        LabelInputActivity.onKeyboardChanged(activity, visible, height);
    }
}
