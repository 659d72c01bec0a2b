package com.loopeer.android.apps.gofly.ui.activity;

/**
 * Handles one Long per emission. A non-Long value throws ClassCastException; null reaches
 * handleDelay unchanged.
 */
final class SplashActivityLongCallback implements e.c.b_2 {
  private final SplashActivity activity;

  private SplashActivityLongCallback(SplashActivity activity) {
    this.activity = activity;
  }

  public static e.c.b_2 create(SplashActivity activity) {
    return new SplashActivityLongCallback(activity);
  }

  @Override
  public void call(Object t) {
    SplashActivity.handleDelay(activity, (Long) t);
  }
}
