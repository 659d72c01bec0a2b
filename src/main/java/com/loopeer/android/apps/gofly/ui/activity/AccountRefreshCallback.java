/*
 * Action1 that passes each emitted value, uncast, to the static AccountActivity.handleObject,
 * together with the activity captured at creation.
 */
package com.loopeer.android.apps.gofly.ui.activity;

import rx.functions.Action1;

final class AccountRefreshCallback implements Action1 {
  private final AccountActivity activity;

  private AccountRefreshCallback(AccountActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(AccountActivity activity) {
    return new AccountRefreshCallback(activity);
  }

  @Override
  public void call(Object t) {
    // No cast happens here, so a value of any type reaches handleObject.
    AccountActivity.handleObject(activity, t);
  }
}
