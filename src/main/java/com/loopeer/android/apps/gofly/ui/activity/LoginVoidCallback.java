package com.loopeer.android.apps.gofly.ui.activity;

import rx.functions.Action1;

/**
 * Carries no data; tells the activity that the captcha was sent.
 */
final class LoginVoidCallback implements Action1 {
    private final LoginActivity activity;

    private LoginVoidCallback(LoginActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(LoginActivity activity) {
        return new LoginVoidCallback(activity);
    }

    @Override
    public void call(Object object) {
        activity.onCodeSent((Void) object);
    }
}
