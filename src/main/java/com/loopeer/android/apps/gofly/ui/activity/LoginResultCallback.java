package com.loopeer.android.apps.gofly.ui.activity;

import com.loopeer.android.apps.gofly.model.Account;

/**
 * Passes the Account from the second login step to onSecondStepLogin.
 */
final class LoginResultCallback implements e.c.b_2 {
    private final LoginActivity activity;

    private LoginResultCallback(LoginActivity activity) {
        this.activity = activity;
    }

    public static e.c.b_2 create(LoginActivity activity) {
        return new LoginResultCallback(activity);
    }

    @Override
    public void call(Object object) {
        activity.onSecondStepLogin((Account) object);
    }
}
