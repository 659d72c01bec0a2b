package com.loopeer.android.apps.gofly.ui.activity;

import com.loopeer.android.apps.gofly.model.Account;

import rx.functions.Action1;

/**
 * Hands the Account the login answers with to LoginActivity.onLoginResult.
 */
final class LoginAccountCallback implements Action1 {
    private final LoginActivity activity;

    private LoginAccountCallback(LoginActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(LoginActivity activity) {
        return new LoginAccountCallback(activity);
    }

    @Override
    public void call(Object object) {
        activity.onLoginResult((Account) object);
    }
}
