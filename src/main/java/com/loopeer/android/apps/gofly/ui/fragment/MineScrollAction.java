package com.loopeer.android.apps.gofly.ui.fragment;

import com.loopeer.android.apps.gofly.event.TabReselectEvent;

import rx.functions.Action1;

/**
 * Forwards TabReselectEvent to scrollToTop, which null-checks the list before scrolling smoothly to
 * position 0.
 */
final class MineScrollAction implements Action1 {
    private final AccountTabFragment fragment;

    private MineScrollAction(AccountTabFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(AccountTabFragment fragment) {
        return new MineScrollAction(fragment);
    }

    @Override
    public void call(Object obj) {
        this.fragment.scrollToTop((TabReselectEvent) obj);
    }
}
