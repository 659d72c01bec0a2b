// Stand-in for the Baidu push SDK: the broadcast actions and extras by which the push service talks
// to the app's PushMessageReceiver (declared in the app's manifest for these actions).
package com.baidu.android.pushservice;

public final class PushConstants {

    /** startWork's login type for an app that signs in with its API key. */
    public static final int LOGIN_TYPE_API_KEY = 0;

    /** Results of the app's requests (bind). Extras: EXTRA_METHOD, EXTRA_ERROR_CODE, EXTRA_APP_ID, ... */
    public static final String ACTION_RECEIVE = "com.baidu.android.pushservice.action.RECEIVE";
    /** A pass-through message. Extras: EXTRA_PUSH_MESSAGE_STRING, EXTRA_EXTRA. */
    public static final String ACTION_MESSAGE = "com.baidu.android.pushservice.action.MESSAGE";
    /** The user tapped a push notification. Extras: EXTRA_NOTIFICATION_TITLE, EXTRA_NOTIFICATION_CONTENT, EXTRA_EXTRA. */
    public static final String ACTION_RECEIVER_NOTIFICATION_CLICK = "com.baidu.android.pushservice.action.notification.CLICK";

    public static final String EXTRA_METHOD = "method";
    public static final String METHOD_BIND = "method_bind";
    public static final String EXTRA_ERROR_CODE = "error_msg";
    public static final String EXTRA_APP_ID = "app_id";
    public static final String EXTRA_USER_ID = "user_id";
    public static final String EXTRA_CHANNEL_ID = "channel_id";
    public static final String EXTRA_REQUEST_ID = "request_id";
    public static final String EXTRA_PUSH_MESSAGE_STRING = "message_string";
    public static final String EXTRA_NOTIFICATION_TITLE = "notification_title";
    public static final String EXTRA_NOTIFICATION_CONTENT = "notification_content";
    public static final String EXTRA_EXTRA = "extra_extra_custom_content";

    private PushConstants() {
    }
}
