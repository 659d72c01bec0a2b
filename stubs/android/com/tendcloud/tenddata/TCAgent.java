// Stand-in for the TalkingData analytics SDK. Analytics is a service: this one logs every event it
// is sent (tag "TCAgent", also on System.out), the record a test reads (e.g. Robolectric's ShadowLog).
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class TCAgent {

    private static final String TAG = "TCAgent";

    /** The real agent's own debug output; the stand-in logs every event whatever this says. */
    public static boolean LOG_ON = true;

    private static boolean reportUncaughtExceptions;
    private static boolean handlerInstalled;

    public static void init(Context context, String appId, String channelId) {
        log("init appId=" + appId + " channel=" + channelId);
    }

    /** When on, an uncaught exception is logged as the event "crash" before the app dies of it. */
    public static synchronized void setReportUncaughtExceptions(boolean report) {
        reportUncaughtExceptions = report;
        if (report && !handlerInstalled) {
            handlerInstalled = true;
            Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
                if (reportUncaughtExceptions) {
                    log("event crash " + thread.getName() + ": " + Log.getStackTraceString(e));
                }
                if (previous != null) {
                    previous.uncaughtException(thread, e);
                }
            });
        }
    }

    public static void onEvent(Context context, String eventId) {
        log("event " + eventId);
    }

    public static void onEvent(Context context, String eventId, String label, Map params) {
        log("event " + eventId + " label=" + label + " params=" + params);
    }

    private static void log(String message) {
        Log.i(TAG, message);
        System.out.println(TAG + ": " + message);
    }
}
