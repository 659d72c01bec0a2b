package com.loopeer.android.apps.gofly.ui.activity;

/**
 * Stateless, so one instance is shared. A non-Throwable value throws ClassCastException.
 */
final class AccountActivityErrorCallback implements e.c.b_2 {
  private static final AccountActivityErrorCallback INSTANCE = new AccountActivityErrorCallback();

  private AccountActivityErrorCallback() {
  }

  public static e.c.b_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object throwable) {
    AccountActivity.handleError((Throwable) throwable);
  }
}
