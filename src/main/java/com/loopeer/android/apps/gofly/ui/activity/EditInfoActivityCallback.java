package com.loopeer.android.apps.gofly.ui.activity;

/**
 * Calls updateText on the captured activity. The value must be a TextHolder, or the cast throws.
 */
final class EditInfoActivityCallback implements e.c.b_2 {
  private final EditInfoActivity activity;

  private EditInfoActivityCallback(EditInfoActivity activity) {
    this.activity = activity;
  }

  public static e.c.b_2 create(EditInfoActivity activity) {
    return new EditInfoActivityCallback(activity);
  }

  @Override
  public void call(Object ch) {
    activity.updateText((com.loopeer.android.apps.gofly.event.TextHolder) ch);
  }
}
