package com.loopeer.android.apps.gofly.ui.fragment;

import com.loopeer.android.apps.gofly.event.RefreshEvent;

/**
 * Passes each RefreshEvent from the bus to AccountTabFragment.onRefreshEvent, keeping a strong
 * reference to the fragment.
 */
final /* synthetic */ class MineRefreshAction implements e.c.b_2 {
    private final AccountTabFragment fragment;

    private MineRefreshAction(AccountTabFragment fragment) {
        this.fragment = fragment;
    }

    public static e.c.b_2 create(AccountTabFragment fragment) {
        return new MineRefreshAction(fragment);
    }

    @Override
    public void call(Object obj) {
        this.fragment.onRefreshEvent((RefreshEvent) obj);
    }
}
