package com.loopeer.android.apps.gofly.ui.activity;

import com.ralmebex.http.ApiResponse;

import rx.functions.Func1;

/**
 * Stateless, so one instance is shared. Maps an ApiResponse through extractData and fails on other input
 * types.
 */
final class EditInfoActivityMapFunction implements Func1 {
  private static final EditInfoActivityMapFunction INSTANCE = new EditInfoActivityMapFunction();

  private EditInfoActivityMapFunction() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object it) {
    return EditInfoActivity.extractData((ApiResponse) it);
  }
}
