package com.loopeer.android.apps.gofly.ui.activity;

import rx.functions.Action0;

/**
 * Takes no value. Each invocation starts the activity's countdown.
 */
final class LoginRetryCallback implements Action0 {
    private final LoginActivity activity;

    private LoginRetryCallback(LoginActivity activity) {
        this.activity = activity;
    }

    public static Action0 create(LoginActivity activity) {
        return new LoginRetryCallback(activity);
    }

    @Override
    public void call() {
        activity.startCountdown();
    }
}
