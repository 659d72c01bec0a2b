/*
 * Wraps an Account so it can be passed as one object; the reference is set once and then only
 * read.
 */
package com.loopeer.android.apps.gofly.event;

import com.loopeer.android.apps.gofly.model.Account;

public class AccountWrapper {
    private Account model;

    public AccountWrapper(Account model) {
        this.model = model;
    }

    public Account getModel() {
        return model;
    }
}
