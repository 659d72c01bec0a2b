package com.loopeer.android.apps.gofly.ui.activity;

import com.ralmebex.http.ApiResponse;

import rx.functions.Func1;

/**
 * Lets through only an answer that carries the user's account, through isResponseValid.
 * Stateless, so one instance is shared.
 */
final class UserHomeAccountFilter implements Func1 {
  private static final UserHomeAccountFilter INSTANCE = new UserHomeAccountFilter();

  private UserHomeAccountFilter() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object it) {
    return UserHomeActivity.isResponseValid((ApiResponse) it);
  }
}
