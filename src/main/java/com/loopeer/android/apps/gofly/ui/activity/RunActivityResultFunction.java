package com.loopeer.android.apps.gofly.ui.activity;

import com.ralmebex.http.ApiResponse;

import rx.functions.Func1;

/**
 * Stateless, so one instance is shared. Input that is not an ApiResponse throws ClassCastException.
 */
final class RunActivityResultFunction implements Func1 {
  private static final RunActivityResultFunction INSTANCE = new RunActivityResultFunction();

  private RunActivityResultFunction() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object it) {
    return RunActivity.hasData((ApiResponse) it);
  }
}
