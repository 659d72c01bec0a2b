package com.loopeer.android.apps.gofly.ui.activity;

/**
 * Each run calls updateStats on the captured activity. The activity stays reachable while this
 * runnable is held.
 */
final class RunActivityRunnable implements Runnable {
  private final RunActivity activity;

  private RunActivityRunnable(RunActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(RunActivity activity) {
    return new RunActivityRunnable(activity);
  }

  @Override
  public void run() {
    activity.updateStats();
  }
}
