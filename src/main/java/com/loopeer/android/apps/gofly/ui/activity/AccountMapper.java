package com.loopeer.android.apps.gofly.ui.activity;

import rx.functions.Func1;

/**
 * Holds no state, so one shared instance serves all callers.
 */
final class AccountMapper implements Func1 {
    private static final AccountMapper INSTANCE = new AccountMapper();

    private AccountMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object object) {
        return AccountActivity.extractData(object);
    }
}
