/*
 * Forwards each UnreadChangedEvent from the RxBus subscription in AccountTabFragment to
 * onUnreadEvent, which redraws the unread dot and refreshes the list.
 */
package com.loopeer.android.apps.gofly.ui.fragment;

import com.loopeer.android.apps.gofly.event.UnreadChangedEvent;

import rx.functions.Action1;

final class MineUnreadAction implements Action1 {
    private final AccountTabFragment fragment;

    private MineUnreadAction(AccountTabFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(AccountTabFragment fragment) {
        return new MineUnreadAction(fragment);
    }

    @Override
    public void call(Object obj) {
        this.fragment.onUnreadEvent((UnreadChangedEvent) obj);
    }
}
