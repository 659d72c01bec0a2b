/*
 * Callback that receives the account a user picked.
 */
package com.loopeer.android.apps.gofly.ui.adapter;

import com.loopeer.android.apps.gofly.model.Account;

public interface UserCallback {
    void onUserSelected(Account user);
}
