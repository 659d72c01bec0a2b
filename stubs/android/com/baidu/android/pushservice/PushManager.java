// Stand-in for the Baidu push SDK. Push is a service: this one logs what it is asked, and binding
// answers at once with this install's ids, broadcast (PushConstants.ACTION_RECEIVE) to the app's
// PushMessageReceiver. Notification clicks and messages are broadcasts a test sends itself.
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Random;
import java.util.UUID;

public class PushManager {

    private static final String TAG = "BaiduPush";
    private static final String PREFS = "baidu_push_stand_in";

    /** Binds this install; the app's receiver hears onBind with the ids. */
    public static void startWork(Context context, int loginType, String apiKey) {
        log("startWork loginType=" + loginType + " apiKey=" + apiKey);
        SharedPreferences prefs = prefs(context);
        if (!prefs.contains("user_id")) {
            Random random = new Random();
            prefs.edit()
                    .putString("user_id", String.valueOf(Math.abs(random.nextLong() % 1_000_000_000_000_000L)))
                    .putString("channel_id", String.valueOf(Math.abs(random.nextLong() % 10_000_000_000_000_000L)))
                    .apply();
        }
        prefs.edit().putBoolean("enabled", true).apply();
        Intent intent = new Intent(PushConstants.ACTION_RECEIVE)
                .setPackage(context.getPackageName())
                .putExtra(PushConstants.EXTRA_METHOD, PushConstants.METHOD_BIND)
                .putExtra(PushConstants.EXTRA_ERROR_CODE, 0)
                .putExtra(PushConstants.EXTRA_APP_ID, String.valueOf(Math.abs(String.valueOf(apiKey).hashCode())))
                .putExtra(PushConstants.EXTRA_USER_ID, prefs.getString("user_id", null))
                .putExtra(PushConstants.EXTRA_CHANNEL_ID, prefs.getString("channel_id", null))
                .putExtra(PushConstants.EXTRA_REQUEST_ID, UUID.randomUUID().toString());
        context.sendBroadcast(intent);
    }

    /** True once startWork or resumeWork has run on this install. */
    public static boolean isPushEnabled(Context context) {
        return prefs(context).getBoolean("enabled", false);
    }

    public static void resumeWork(Context context) {
        log("resumeWork");
        prefs(context).edit().putBoolean("enabled", true).apply();
    }

    /** The stand-in shows no notifications of its own, so the builder is only noted. */
    public static void setDefaultNotificationBuilder(Context context, PushNotificationBuilder builder) {
        log("setDefaultNotificationBuilder " + builder.getClass().getName());
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static void log(String message) {
        Log.i(TAG, message);
        System.out.println(TAG + ": " + message);
    }
}
