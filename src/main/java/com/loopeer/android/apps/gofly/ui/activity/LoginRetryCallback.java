package com.loopeer.android.apps.gofly.ui.activity;

/**
 * Takes no value. Each invocation starts the activity's countdown.
 */
final class LoginRetryCallback implements e.c.a_2 {
    private final LoginActivity activity;

    private LoginRetryCallback(LoginActivity activity) {
        this.activity = activity;
    }

    public static e.c.a_2 create(LoginActivity activity) {
        return new LoginRetryCallback(activity);
    }

    @Override
    public void call() {
        activity.startCountdown();
    }
}
