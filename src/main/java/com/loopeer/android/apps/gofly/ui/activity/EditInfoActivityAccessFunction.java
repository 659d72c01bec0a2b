package com.loopeer.android.apps.gofly.ui.activity;

import com.ralmebex.http.ApiResponse;

import rx.functions.Func1;

/**
 * Stateless, so one instance is shared. Maps an ApiResponse through extractUser and fails on other input
 * types.
 */
final class EditInfoActivityAccessFunction implements Func1 {
  private static final EditInfoActivityAccessFunction INSTANCE = new EditInfoActivityAccessFunction();

  private EditInfoActivityAccessFunction() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object it) {
    return EditInfoActivity.extractUser((ApiResponse) it);
  }
}
