package com.loopeer.android.apps.gofly.event;

import com.loopeer.android.apps.gofly.model.Account;

/**
 * Sent when the signed-in account follows or unfollows the given account.
 */
public class FollowStateChangedEvent extends AccountWrapper {

    public FollowStateChangedEvent(Account model) {
        super(model);
    }
}
