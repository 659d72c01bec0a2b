package com.loopeer.android.apps.gofly.ui.activity;

import rx.functions.Action1;

/**
 * Only null passes the Void cast. The activity is captured so it can be passed to handleVoid.
 */
final class AccountActivityVoidCallback implements Action1 {
  private final AccountActivity activity;

  private AccountActivityVoidCallback(AccountActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(AccountActivity activity) {
    return new AccountActivityVoidCallback(activity);
  }

  @Override
  public void call(Object t) {
    AccountActivity.handleVoid(activity, (Void) t);
  }
}
