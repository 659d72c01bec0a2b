package com.loopeer.android.apps.gofly.ui.activity;

/**
 * Position is captured at creation. The value must be null, since only null passes the Void cast.
 */
final class SportRecordActivityVoidCallback implements e.c.b_2 {
  private final SportRecordActivity activity;
  private final int position;

  private SportRecordActivityVoidCallback(SportRecordActivity activity, int position) {
    this.activity = activity;
    this.position = position;
  }

  public static e.c.b_2 create(SportRecordActivity activity, int position) {
    return new SportRecordActivityVoidCallback(activity, position);
  }

  @Override
  public void call(Object t) {
    SportRecordActivity.handleDeleted(activity, position, (Void) t);
  }
}
