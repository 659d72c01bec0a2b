package com.loopeer.android.apps.gofly.ui.fragment;

import com.loopeer.android.apps.gofly.event.ScrollTopEvent;

/**
 * Forwards ScrollTopEvent to scrollToTop, which null-checks the list before scrolling smoothly to
 * position 0.
 */
final /* synthetic */ class MineScrollAction implements e.c.b_2 {
    private final AccountTabFragment fragment;

    private MineScrollAction(AccountTabFragment fragment) {
        this.fragment = fragment;
    }

    public static e.c.b_2 create(AccountTabFragment fragment) {
        return new MineScrollAction(fragment);
    }

    @Override
    public void call(Object obj) {
        this.fragment.scrollToTop((ScrollTopEvent) obj);
    }
}
