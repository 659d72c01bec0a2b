package com.loopeer.android.apps.gofly.ui.activity;

import rx.functions.Action0;

/**
 * Takes no value; each call runs showProgressIfHidden on the activity captured at creation.
 */
final class RunActivityStartTrackingCallback implements Action0 {
  private final RunActivity activity;

  private RunActivityStartTrackingCallback(RunActivity activity) {
    this.activity = activity;
  }

  public static Action0 create(RunActivity activity) {
    return new RunActivityStartTrackingCallback(activity);
  }

  @Override
  public void call() {
    activity.showProgressIfHidden();
  }
}
