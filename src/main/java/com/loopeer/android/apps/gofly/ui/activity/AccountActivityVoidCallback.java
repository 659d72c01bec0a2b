package com.loopeer.android.apps.gofly.ui.activity;

/**
 * Only null passes the Void cast. The activity is captured so it can be passed to handleVoid.
 */
final class AccountActivityVoidCallback implements e.c.b_2 {
  private final AccountActivity activity;

  private AccountActivityVoidCallback(AccountActivity activity) {
    this.activity = activity;
  }

  public static e.c.b_2 create(AccountActivity activity) {
    return new AccountActivityVoidCallback(activity);
  }

  @Override
  public void call(Object t) {
    AccountActivity.handleVoid(activity, (Void) t);
  }
}
