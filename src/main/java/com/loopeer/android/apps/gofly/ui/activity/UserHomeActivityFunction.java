package com.loopeer.android.apps.gofly.ui.activity;

import com.ralmebex.http.ApiResponse;

import rx.functions.Func1;

/**
 * Stateless, so one instance is shared. Maps an ApiResponse through isResponseValid and fails on any other
 * input type.
 */
final class UserHomeActivityFunction implements Func1 {
  private static final UserHomeActivityFunction INSTANCE = new UserHomeActivityFunction();

  private UserHomeActivityFunction() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object it) {
    return UserHomeActivity.isResponseValid((ApiResponse) it);
  }
}
