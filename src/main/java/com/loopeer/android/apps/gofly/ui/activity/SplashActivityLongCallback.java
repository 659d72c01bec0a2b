package com.loopeer.android.apps.gofly.ui.activity;

import rx.functions.Action1;

/**
 * Handles one Long per emission. A non-Long value throws ClassCastException; null reaches
 * onDelayFinished unchanged.
 */
final class SplashActivityLongCallback implements Action1 {
  private final SplashActivity activity;

  private SplashActivityLongCallback(SplashActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(SplashActivity activity) {
    return new SplashActivityLongCallback(activity);
  }

  @Override
  public void call(Object t) {
    activity.onDelayFinished((Long) t);
  }
}
