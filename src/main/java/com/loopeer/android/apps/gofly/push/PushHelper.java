/*
 * Starts and resumes the push service and installs the notification shown for incoming pushes.
 * start installs the notification builder before it begins push work, and isEnabled and resume let
 * a screen restart push work that has been switched off.
 */
package com.loopeer.android.apps.gofly.push;

import android.app.Notification;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

import com.baidu.android.pushservice.PushConstants;
import com.baidu.android.pushservice.PushManager;
import com.baidu.android.pushservice.PushNotificationBuilder;
import com.loopeer.android.apps.gofly.GoFlyApp;
import com.loopeer.android.apps.gofly.R;

public class PushHelper {

    public static void start(Context context) {
        setupNotificationBuilder();
        // Registration is given the application instance rather than the context argument, so an
        // activity that passes itself is not handed to the push library.
        PushManager.startWork(GoFlyApp.getInstance(),
                PushConstants.LOGIN_TYPE_API_KEY,
                "YOUR_BAIDU_PUSH_API_KEY");
    }

    public static boolean isEnabled(Context context) {
        return PushManager.isPushEnabled(context);
    }

    public static void resume(Context context) {
        PushManager.resumeWork(context);
    }

    private static void setupNotificationBuilder() {
        // Notifications built for pushes are cancelled when tapped, and show the app name as the
        // title and the launcher icon as the large image.
        PushManager.setDefaultNotificationBuilder(GoFlyApp.getInstance(), new PushNotificationBuilder() {
            @Override
            public Notification construct(Context context) {
                return new NotificationCompat.Builder(context)
                        .setSmallIcon(R.drawable.ic_system_notification)
                        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                        .setDefaults(19)
                        .setContentTitle(context.getResources().getString(R.string.app_name))
                        .setContentText(mNotificationText)
                        .setAutoCancel(true)
                        .build();
            }
        });
    }
}
