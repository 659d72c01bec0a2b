package com.loopeer.android.apps.gofly.ui.activity;

import com.ralmebex.http.ApiResponse;

import rx.functions.Func1;

/**
 * Stateless, so one instance is shared. Input that is not an ApiResponse throws ClassCastException.
 */
final class RunActivityPayloadFunction implements Func1 {
  private static final RunActivityPayloadFunction INSTANCE = new RunActivityPayloadFunction();

  private RunActivityPayloadFunction() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object it) {
    return RunActivity.extractLocus((ApiResponse) it);
  }
}
