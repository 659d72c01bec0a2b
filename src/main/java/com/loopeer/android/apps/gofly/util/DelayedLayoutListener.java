/*
 * Forwards each global layout pass to a SoftKeyboardHelper, along with the position fixed when the
 * listener was created.
 */
package com.loopeer.android.apps.gofly.util;

import android.view.ViewTreeObserver;

final class DelayedLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final SoftKeyboardHelper owner;
    private final int position;

    private DelayedLayoutListener(SoftKeyboardHelper owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    /**
     * Callers get only the platform listener interface, because the constructor is private.
     */
    public static ViewTreeObserver.OnGlobalLayoutListener create(SoftKeyboardHelper owner, int position) {
        return new DelayedLayoutListener(owner, position);
    }

    @Override
    public void onGlobalLayout() {
        owner.onLayoutChanged(position);
    }
}
