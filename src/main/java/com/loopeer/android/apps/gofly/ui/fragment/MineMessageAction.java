package com.loopeer.android.apps.gofly.ui.fragment;

import com.loopeer.android.apps.gofly.model.Account;

import rx.functions.Action1;

/**
 * Hands the fetched Account to onAccountLoaded, which stores it and recomputes the unread flag.
 */
final class MineMessageAction implements Action1 {
    private final AccountTabFragment fragment;

    private MineMessageAction(AccountTabFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(AccountTabFragment fragment) {
        return new MineMessageAction(fragment);
    }

    @Override
    public void call(Object obj) {
        this.fragment.onAccountLoaded((Account) obj);
    }
}
