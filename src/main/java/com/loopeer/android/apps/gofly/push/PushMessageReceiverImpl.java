package com.loopeer.android.apps.gofly.push;

import android.content.Context;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.loopeer.android.apps.gofly.Navigator;
import com.loopeer.android.apps.gofly.api.ApiClient;
import com.loopeer.android.apps.gofly.api.SystemApi;

/**
 * Hears the push service: once bound, this device's push ids go to the server, and a tapped
 * push notification opens the home screen, which goes on to the message list.
 */
public class PushMessageReceiverImpl extends PushMessageReceiver {

    @Override
    public void onBind(Context context, int errorCode, String appid, String userId, String channelId,
                       String requestId) {
        // errorCode 0 is a successful bind.
        if (errorCode == 0) {
            ApiClient.request(SystemApi.api.registerPush(userId, channelId)).subscribe();
        }
    }

    @Override
    public void onMessage(Context context, String message, String customContentString) {
    }

    @Override
    public void onNotificationClicked(Context context, String title, String description,
                                      String customContentString) {
        Navigator.openMainFromPush(context);
    }
}
