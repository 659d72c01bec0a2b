/*
 * Adapts an RxJava Action1 so that each emitted value is cast to Account and passed to the static
 * AccountActivity.handleRecord, together with the activity captured at creation.
 */
package com.loopeer.android.apps.gofly.ui.activity;

import rx.functions.Action1;

final class AccountLoadedCallback implements Action1 {
  private final AccountActivity activity;

  private AccountLoadedCallback(AccountActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(AccountActivity activity) {
    return new AccountLoadedCallback(activity);
  }

  @Override
  public void call(Object it) {
    // A value that is not an Account throws ClassCastException before handleRecord runs.
    AccountActivity.handleRecord(activity, (com.loopeer.android.apps.gofly.model.Account) it);
  }
}
