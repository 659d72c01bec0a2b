package com.loopeer.android.apps.gofly.ui.activity;

/**
 * Stateless, so one instance is shared. Maps a TextHolder to its text and fails on any other input
 * type.
 */
final class EditInfoActivityFunction implements e.c.f {
  private static final EditInfoActivityFunction INSTANCE = new EditInfoActivityFunction();

  private EditInfoActivityFunction() {
  }

  public static e.c.f getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object it) {
    return EditInfoActivity.extractText((com.loopeer.android.apps.gofly.event.TextHolder) it);
  }
}
