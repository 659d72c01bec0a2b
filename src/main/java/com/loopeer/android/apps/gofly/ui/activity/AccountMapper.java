package com.loopeer.android.apps.gofly.ui.activity;

/**
 * Holds no state, so one shared instance serves all callers.
 */
final class AccountMapper implements e.c.f {
    private static final AccountMapper INSTANCE = new AccountMapper();

    private AccountMapper() {
    }

    public static e.c.f getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object object) {
        return AccountActivity.access$2900(object);
    }
}
