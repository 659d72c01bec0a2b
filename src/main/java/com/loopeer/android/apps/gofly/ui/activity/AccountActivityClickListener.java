package com.loopeer.android.apps.gofly.ui.activity;

import android.content.DialogInterface;

/**
 * The photo is fixed when the listener is built, so every click through it acts on that same
 * photo. Which tells the handler which button or item fired.
 */
final class AccountActivityClickListener implements android.content.DialogInterface.OnClickListener {
  private final AccountActivity activity;
  private final com.loopeer.android.apps.gofly.model.Photo user;

  private AccountActivityClickListener(AccountActivity activity, com.loopeer.android.apps.gofly.model.Photo user) {
    this.activity = activity;
    this.user = user;
  }

  public static android.content.DialogInterface.OnClickListener create(AccountActivity activity,
      com.loopeer.android.apps.gofly.model.Photo user) {
    return new AccountActivityClickListener(activity, user);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    AccountActivity.handleUserClick(activity, user, dialog, which);
  }
}
