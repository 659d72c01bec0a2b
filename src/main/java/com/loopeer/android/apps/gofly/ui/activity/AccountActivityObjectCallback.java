package com.loopeer.android.apps.gofly.ui.activity;

/**
 * The value is passed on uncast, so any type, including null, reaches handleObject.
 */
final class AccountActivityObjectCallback implements e.c.b_2 {
  private final AccountActivity activity;

  private AccountActivityObjectCallback(AccountActivity activity) {
    this.activity = activity;
  }

  public static e.c.b_2 create(AccountActivity activity) {
    return new AccountActivityObjectCallback(activity);
  }

  @Override
  public void call(Object t) {
    AccountActivity.handleObject(activity, t);
  }
}
