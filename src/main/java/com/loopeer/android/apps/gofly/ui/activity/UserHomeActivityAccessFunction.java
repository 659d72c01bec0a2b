package com.loopeer.android.apps.gofly.ui.activity;

import com.ralmebex.http.ApiResponse;

import rx.functions.Func1;

/**
 * Stateless, so one instance is shared. Maps an ApiResponse through toAccount and fails on other input
 * types.
 */
final class UserHomeActivityAccessFunction implements Func1 {
  private static final UserHomeActivityAccessFunction INSTANCE = new UserHomeActivityAccessFunction();

  private UserHomeActivityAccessFunction() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object it) {
    return UserHomeActivity.toAccount((ApiResponse) it);
  }
}
