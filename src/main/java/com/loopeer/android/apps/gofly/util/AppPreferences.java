/*
 * Reads and writes four app settings in the default SharedPreferences, fetching the preferences
 * from the given Context on every call. When a setting is unset, the defaults are: first-in-app
 * true, Qiniu token an empty string, unread message false and front camera true.
 */
package com.loopeer.android.apps.gofly.util;

import android.content.Context;
import android.preference.PreferenceManager;

public class AppPreferences {
    public static boolean isFirstInApp(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_first_in_app", true);
    }

    public static void setFirstInApp(Context context, boolean isFirst) {
        // commit writes synchronously and blocks the caller until the value is on disk, unlike the
        // apply used by the other setters.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("pref_first_in_app", isFirst).commit();
    }

    public static String getQiniuToken(Context context) {
        // A missing token comes back as an empty string rather than null.
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_qiniu_token", "");
    }

    public static void setQiniuToken(Context context, String token) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pref_qiniu_token", token).apply();
    }

    public static void setHasUnreadMsg(Context context, boolean readMsg) {
        // The boolean is stored as given under the unread-message key.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("pref_has_unread_msg", readMsg).apply();
    }
    public static boolean hasUnreadMsg(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_has_unread_msg", false);
    }

    public static void setFrontCamera(Context context, boolean frontCamera) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("pref_front_camera", frontCamera).apply();
    }

    public static boolean isFrontCamera(Context context) {
        // The front camera is the default until a value has been stored.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_front_camera", true);
    }
}
