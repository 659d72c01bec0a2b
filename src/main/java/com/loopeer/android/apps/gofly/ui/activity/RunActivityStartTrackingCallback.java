package com.loopeer.android.apps.gofly.ui.activity;

/**
 * Takes no value; each call runs startTracking on the activity captured at creation.
 */
final class RunActivityStartTrackingCallback implements e.c.a_2 {
  private final RunActivity activity;

  private RunActivityStartTrackingCallback(RunActivity activity) {
    this.activity = activity;
  }

  public static e.c.a_2 create(RunActivity activity) {
    return new RunActivityStartTrackingCallback(activity);
  }

  @Override
  public void call() {
    activity.startTracking();
  }
}
