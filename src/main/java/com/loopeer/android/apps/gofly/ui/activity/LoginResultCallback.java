package com.loopeer.android.apps.gofly.ui.activity;

import com.loopeer.android.apps.gofly.model.Account;

import rx.functions.Action1;

/**
 * Passes the Account from the second login step to onSecondStepLogin.
 */
final class LoginResultCallback implements Action1 {
    private final LoginActivity activity;

    private LoginResultCallback(LoginActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(LoginActivity activity) {
        return new LoginResultCallback(activity);
    }

    @Override
    public void call(Object object) {
        activity.onSecondStepLogin((Account) object);
    }
}
