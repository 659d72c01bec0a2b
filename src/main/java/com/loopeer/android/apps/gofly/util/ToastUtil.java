/*
 * Shows short toasts centred on screen from anywhere, using an application context stored once by
 * init; calling showToast before init throws IllegalStateException.
 */
package com.loopeer.android.apps.gofly.util;

import android.content.Context;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtil {
    private static Context appContext;

    public static void init(Context context) {
        // Only the application context is kept, so passing an Activity does not hold that Activity
        // in the static field.
        appContext = context.getApplicationContext();
    }

    public static void showToast(@StringRes int resId) {
        checkInitialized();
        Toast toast = Toast.makeText(appContext, resId, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showToast(CharSequence text) {
        checkInitialized();
        Toast toast = Toast.makeText(appContext, text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    private static void checkInitialized() {
        if (appContext == null) throw new IllegalStateException("call init() first");
    }
}
