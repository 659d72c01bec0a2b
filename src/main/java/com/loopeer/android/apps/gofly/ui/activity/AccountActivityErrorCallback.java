package com.loopeer.android.apps.gofly.ui.activity;

import rx.functions.Action1;

/**
 * Stateless, so one instance is shared. A non-Throwable value throws ClassCastException.
 */
final class AccountActivityErrorCallback implements Action1 {
  private static final AccountActivityErrorCallback INSTANCE = new AccountActivityErrorCallback();

  private AccountActivityErrorCallback() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object throwable) {
    AccountActivity.handleError((Throwable) throwable);
  }
}
