package com.loopeer.android.apps.gofly.ui.activity;

import com.loopeer.android.apps.gofly.model.Account;

/**
 * Hands the Account to the activity through a static bridge. A non-Account value throws
 * ClassCastException.
 */
final class LoginAccountCallback implements e.c.b_2 {
    private final LoginActivity activity;

    private LoginAccountCallback(LoginActivity activity) {
        this.activity = activity;
    }

    public static e.c.b_2 create(LoginActivity activity) {
        return new LoginAccountCallback(activity);
    }

    @Override
    public void call(Object object) {
        LoginActivity.access$3000(activity, (Account) object);
    }
}
