package com.loopeer.android.apps.gofly.ui.fragment;

import com.loopeer.android.apps.gofly.event.UnreadChangedEvent;

import rx.functions.Action1;

/**
 * Passes each UnreadChangedEvent to onUnreadEvent, which updates the unread dot and then reloads
 * the list.
 */
final /* synthetic */ class MineRefreshDoneAction implements Action1 {
    private final AccountTabFragment fragment;

    private MineRefreshDoneAction(AccountTabFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(AccountTabFragment fragment) {
        return new MineRefreshDoneAction(fragment);
    }

    @Override
    public void call(Object obj) {
        this.fragment.onUnreadEvent((UnreadChangedEvent) obj);
    }
}
