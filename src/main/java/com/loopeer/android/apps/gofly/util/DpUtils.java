/*
 * Converts dp to whole pixels using the app instance's display density, rounding half up; 11 dp at
 * density 1.5 gives 16.5 + 0.5, truncated to 17.
 */
package com.loopeer.android.apps.gofly.util;

import com.loopeer.android.apps.gofly.GoFlyApp;

public class DpUtils {
    /**
     * Both constants are computed when the class loads, so GoFlyApp.getInstance must already
     * return the app by then.
     */
    public static final int normalPadding = dpToPx(16f);
    public static final int smallPadding = dpToPx(12f);

    public static int dpToPx(float dp) {
        return (int) (dp * GoFlyApp.getInstance().getResources().getDisplayMetrics().density + 0.5f);
    }
}
