package com.loopeer.android.apps.gofly.ui.widget;

import android.view.ViewTreeObserver;

/**
 * Registered by the text view while it is in a window; rebuilds the gradient whenever the view tree lays
 * out.
 */
final class RadialGradientLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final RadialGradientTextView textView;

    private RadialGradientLayoutListener(RadialGradientTextView textView) {
        this.textView = textView;
    }

    public static ViewTreeObserver.OnGlobalLayoutListener create(RadialGradientTextView textView) {
        return new RadialGradientLayoutListener(textView);
    }

    @Override
    public void onGlobalLayout() {
        textView.updateGradient();
    }
}
