package com.loopeer.android.apps.gofly.ui.activity;

/**
 * Carries no data. The value is cast to Void, so only null passes the cast.
 */
final class LoginVoidCallback implements e.c.b_2 {
    private final LoginActivity activity;

    private LoginVoidCallback(LoginActivity activity) {
        this.activity = activity;
    }

    public static e.c.b_2 create(LoginActivity activity) {
        return new LoginVoidCallback(activity);
    }

    @Override
    public void call(Object object) {
        LoginActivity.access$3100(activity, (Void) object);
    }
}
