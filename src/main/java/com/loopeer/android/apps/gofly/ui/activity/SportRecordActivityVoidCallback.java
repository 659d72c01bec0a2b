package com.loopeer.android.apps.gofly.ui.activity;

import rx.functions.Action1;

/**
 * Position is captured at creation; the record there is removed once its delete went through.
 */
final class SportRecordActivityVoidCallback implements Action1 {
  private final SportRecordActivity activity;
  private final int position;

  private SportRecordActivityVoidCallback(SportRecordActivity activity, int position) {
    this.activity = activity;
    this.position = position;
  }

  public static Action1 create(SportRecordActivity activity, int position) {
    return new SportRecordActivityVoidCallback(activity, position);
  }

  @Override
  public void call(Object t) {
    activity.removeRecord(position, (Void) t);
  }
}
