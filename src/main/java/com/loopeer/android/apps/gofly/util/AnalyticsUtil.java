/*
 * Sends analytics events through the TCAgent SDK, using the application context from GoFlyApp.
 * initAnalytics sets up the agent with logging off and uncaught-exception reporting on. The
 * user-scoped helpers send only when AccountHolder reports a login. They attach the current user's
 * id under 用户ID plus one or two event-specific keys; when no one is logged in, the event is
 * dropped without notice.
 */
package com.loopeer.android.apps.gofly.util;

import android.content.Context;

import com.loopeer.android.apps.gofly.GoFlyApp;
import com.tendcloud.tenddata.TCAgent;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsUtil {

    public static void initAnalytics(Context context) {
        TCAgent.LOG_ON = false;
        TCAgent.init(context, "YOUR_TALKINGDATA_APP_ID", "xiaomi");
        TCAgent.setReportUncaughtExceptions(true);
    }

    public static void onEvent(String eventId) {
        TCAgent.onEvent(GoFlyApp.getAppContext(), eventId);
    }

    /**
     * The third argument is passed as null, so only eventId and params describe the event.
     */
    public static void onEventWithParams(String eventId, Map params) {
        TCAgent.onEvent(GoFlyApp.getAppContext(), eventId, null, params);
    }

    /**
     * A logged-out user produces no event at all, rather than an event without an id.
     */
    public static void onUserEvent(String eventId) {
        if (AccountHolder.isLoggedIn()) {
            Map params = new HashMap();
            params.put("用户ID", AccountHolder.getAccount().id);
            onEventWithParams(eventId, params);
        }
    }

    /**
     * Adds the clicked user's id beside the current user's, so both sides of the interaction are
     * recorded in one event.
     */
    public static void onClickUserEvent(String eventId, String clickedUserId) {
        if (AccountHolder.isLoggedIn()) {
            Map params = new HashMap();
            params.put("用户ID", AccountHolder.getAccount().id);
            params.put("被点击用户的ID", clickedUserId);
            onEventWithParams(eventId, params);
        }
    }


    public static void onViewUserEvent(String eventId, String viewedUserId) {
        if (AccountHolder.isLoggedIn()) {
            Map params = new HashMap();
            params.put("用户ID", AccountHolder.getAccount().id);
            params.put("被查看用户的ID", viewedUserId);
            onEventWithParams(eventId, params);
        }
    }

    public static void onTagEvent(String eventId, String labelId) {
        if (AccountHolder.isLoggedIn()) {
            Map params = new HashMap();
            params.put("用户ID", AccountHolder.getAccount().id);
            params.put("标签ID", labelId);
            onEventWithParams(eventId, params);
        }
    }

    public static void onFeedEvent(String eventId, String feedId) {
        if (AccountHolder.isLoggedIn()) {
            Map params = new HashMap();
            params.put("用户ID", AccountHolder.getAccount().id);
            params.put("动态ID", feedId);
            onEventWithParams(eventId, params);
        }
    }

    /**
     * Records the feed id and the label id together with the user id in a single event.
     */
    public static void onFeedTagEvent(String eventId, String feedId, String labelId) {
        if (AccountHolder.isLoggedIn()) {
            Map params = new HashMap();
            params.put("用户ID", AccountHolder.getAccount().id);
            params.put("标签ID", labelId);
            params.put("动态ID", feedId);
            onEventWithParams(eventId, params);
        }
    }
}
