package com.loopeer.android.apps.gofly.ui.activity;

/**
 * The value is cast to Account; any other type throws ClassCastException before handleRecord runs.
 */
final class AccountActivityRecordCallback implements e.c.b_2 {
  private final AccountActivity activity;

  private AccountActivityRecordCallback(AccountActivity activity) {
    this.activity = activity;
  }

  public static e.c.b_2 create(AccountActivity activity) {
    return new AccountActivityRecordCallback(activity);
  }

  @Override
  public void call(Object it) {
    AccountActivity.handleRecord(activity, (com.loopeer.android.apps.gofly.model.Account) it);
  }
}
