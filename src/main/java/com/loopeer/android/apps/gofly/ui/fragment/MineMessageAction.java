package com.loopeer.android.apps.gofly.ui.fragment;

import com.loopeer.android.apps.gofly.model.Account;

/**
 * Hands the fetched Account to markMessageRead, which stores it and recomputes the unread flag.
 */
final /* synthetic */ class MineMessageAction implements e.c.b_2 {
    private final AccountTabFragment fragment;

    private MineMessageAction(AccountTabFragment fragment) {
        this.fragment = fragment;
    }

    public static e.c.b_2 create(AccountTabFragment fragment) {
        return new MineMessageAction(fragment);
    }

    @Override
    public void call(Object obj) {
        this.fragment.markMessageRead((Account) obj);
    }
}
