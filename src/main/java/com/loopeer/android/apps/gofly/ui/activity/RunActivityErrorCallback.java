package com.loopeer.android.apps.gofly.ui.activity;

/**
 * Captures only the helper. A value that is not a Throwable throws ClassCastException before
 * handleError runs.
 */
final class RunActivityErrorCallback implements e.c.b_2 {
  private final com.loopeer.android.apps.materiacamera.internal.CameraHelper helper;

  private RunActivityErrorCallback(com.loopeer.android.apps.materiacamera.internal.CameraHelper helper) {
    this.helper = helper;
  }

  public static e.c.b_2 create(com.loopeer.android.apps.materiacamera.internal.CameraHelper helper) {
    return new RunActivityErrorCallback(helper);
  }

  @Override
  public void call(Object e) {
    RunActivity.handleError(helper, (Throwable) e);
  }
}
