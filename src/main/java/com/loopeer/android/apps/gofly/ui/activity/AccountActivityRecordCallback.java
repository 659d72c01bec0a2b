package com.loopeer.android.apps.gofly.ui.activity;

import rx.functions.Action1;

/**
 * The value is cast to Account; any other type throws ClassCastException before handleRecord runs.
 */
final class AccountActivityRecordCallback implements Action1 {
  private final AccountActivity activity;

  private AccountActivityRecordCallback(AccountActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(AccountActivity activity) {
    return new AccountActivityRecordCallback(activity);
  }

  @Override
  public void call(Object it) {
    AccountActivity.handleRecord(activity, (com.loopeer.android.apps.gofly.model.Account) it);
  }
}
