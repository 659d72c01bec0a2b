/*
 * Reads the display's size in pixels for a window: each getter fills a new DisplayMetrics from the
 * window manager's default display and returns one of its fields.
 */
package com.loopeer.android.apps.gofly.util;

import android.util.DisplayMetrics;
import android.view.Window;

public class ScreenUtils {

    public static int getScreenWidth(Window window) {
        return getMetrics(window).widthPixels;
    }

    public static int getScreenHeight(Window window) {
        return getMetrics(window).heightPixels;
    }

    private static DisplayMetrics getMetrics(Window window) {
        DisplayMetrics metrics = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }
}
