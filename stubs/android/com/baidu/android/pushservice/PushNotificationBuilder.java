// Stand-in for the Baidu push SDK: makes the notification shown for a push, from its text.
package com.baidu.android.pushservice;

import android.app.Notification;
import android.content.Context;

public abstract class PushNotificationBuilder {

    protected String mNotificationText;

    public abstract Notification construct(Context context);
}
