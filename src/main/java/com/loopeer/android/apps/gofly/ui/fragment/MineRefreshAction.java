package com.loopeer.android.apps.gofly.ui.fragment;

import com.loopeer.android.apps.gofly.event.AccountRefreshEvent;

import rx.functions.Action1;

/**
 * Passes each AccountRefreshEvent from the bus to AccountTabFragment.onRefreshEvent, keeping a strong
 * reference to the fragment.
 */
final class MineRefreshAction implements Action1 {
    private final AccountTabFragment fragment;

    private MineRefreshAction(AccountTabFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(AccountTabFragment fragment) {
        return new MineRefreshAction(fragment);
    }

    @Override
    public void call(Object obj) {
        this.fragment.onRefreshEvent((AccountRefreshEvent) obj);
    }
}
