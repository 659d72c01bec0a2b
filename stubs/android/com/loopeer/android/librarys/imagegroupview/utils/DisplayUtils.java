// Stand-in for the maker's imagegroupview library: dp/sp to pixel conversions.
package com.loopeer.android.librarys.imagegroupview.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * Converts dp or sp to whole pixels using display metrics.
 */
public class DisplayUtils {

    public static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    public static int spToPx(Context context, float sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics()));
    }
}
