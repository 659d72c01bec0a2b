// Stand-in for the Umeng share SDK. Sharing is a service: this one logs what it is asked (tag
// "UMShare", also on System.out) and tells whether a platform's app is installed on the device.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    private static final String TAG = "UMShare";
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** Whether the platform's own app (WeChat or QQ) is installed. */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        if (platform == null) {
            return false;
        }
        String packageName = platform == SHARE_MEDIA.QQ ? "com.tencent.mobileqq" : "com.tencent.mm";
        try {
            activity.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Shares finish at once here, so no platform screen is waiting for its result. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Shares finish at once here, so there is no share in flight to save. */
    public void onSaveInstanceState(Bundle outState) {
    }

    /** Nothing is held per activity here. */
    public void release() {
    }

    static void log(String message) {
        Log.i(TAG, message);
        System.out.println(TAG + ": " + message);
    }
}
