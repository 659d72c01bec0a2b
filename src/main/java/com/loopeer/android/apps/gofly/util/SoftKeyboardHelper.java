/*
 * Detects the soft keyboard for a window by comparing the bottom of the decor view's visible
 * display frame with the screen height captured at construction. startListening attaches a global
 * layout listener. On each layout pass onLayoutChanged works out visibility and tells every
 * listener the flag and the current bottom. stopListening cancels any animators and detaches the
 * listener. A separate static method reads the status bar height by reflection.
 */
package com.loopeer.android.apps.gofly.util;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.ViewTreeObserver;
import android.view.Window;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class SoftKeyboardHelper {
    private Window window;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private ArrayList<OnKeyboardVisibilityListener> listeners = new ArrayList<>();
    private ObjectAnimator hideAnimator;
    private ObjectAnimator showAnimator;
    private int visibleBottom;

    public SoftKeyboardHelper(Window window) {
        this.window = window;
        createLayoutListener();
    }

    private void createLayoutListener() {
        // The screen height is read once, here, and the listener compares against it on every
        // pass.
        int screenHeight = ScreenUtils.getScreenHeight(window);
        layoutListener = () -> onLayoutChanged(screenHeight);
    }

    // the keyboard counts as visible when the visible frame no longer reaches the given bottom
    void onLayoutChanged(int prevBottom) {
        Rect r = new Rect();
        window.getDecorView().getWindowVisibleDisplayFrame(r);
        int bottom = r.bottom;
        // Example: with a screen height of 1920, a frame bottom of 1100 counts as visible, and a
        // bottom of 1920 counts as hidden.
        final boolean visible = (bottom != prevBottom);

        if (visible) {
            visibleBottom = bottom;
        }

        // Listeners are called on every layout pass, not only when visibility changes, so they can
        // get the same values repeatedly.
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onVisibilityChanged(visible, bottom);
        }
    }


    public void addListener(OnKeyboardVisibilityListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void startListening() {
        window.getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @SuppressWarnings("deprecation")
    private void removeLayoutListener() {
        // removeOnGlobalLayoutListener exists only from Jelly Bean on; older releases use the
        // deprecated removeGlobalOnLayoutListener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            window.getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        } else {
            window.getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
        }
    }

    public void stopListening() {
        if (hideAnimator != null) {
            hideAnimator.cancel();
        }
        if (showAnimator != null) {
            showAnimator.cancel();
        }

        removeLayoutListener();
    }

    public static int getStatusBarHeight(Context context) {
        Class<?> c = null;
        Object obj = null;
        Field field = null;
        int x = 0, statusBarHeight = 0;
        try {
            // Looks up the internal status_bar_height resource id by reflection, then resolves it
            // to pixels; any failure leaves the result at 0.
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    public interface OnKeyboardVisibilityListener {
        /**
         * bottom is the visible frame's bottom edge in pixels.
         */
        void onVisibilityChanged(boolean visible, int bottom);
    }
}
