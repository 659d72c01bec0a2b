/*
 * Helper for hiding the soft keyboard from a window token; the input method manager is asked only
 * while it is active.
 */
package com.ralmebex.utilities;

import android.content.Context;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

public final class KeyboardUtils {

    /**
     * Hide device keyboard
     */
    public static void hideSoftInput(Context c, IBinder windowToken) {
        InputMethodManager imm = (InputMethodManager) c.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(windowToken, 0);
        }
    }

}
