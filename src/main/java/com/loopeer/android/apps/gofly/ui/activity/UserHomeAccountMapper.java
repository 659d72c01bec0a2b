package com.loopeer.android.apps.gofly.ui.activity;

import com.ralmebex.http.ApiResponse;

import rx.functions.Func1;

/**
 * Maps the answer to the account it carries, through toAccount. Stateless, so one instance is
 * shared.
 */
final class UserHomeAccountMapper implements Func1 {
  private static final UserHomeAccountMapper INSTANCE = new UserHomeAccountMapper();

  private UserHomeAccountMapper() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object it) {
    return UserHomeActivity.toAccount((ApiResponse) it);
  }
}
