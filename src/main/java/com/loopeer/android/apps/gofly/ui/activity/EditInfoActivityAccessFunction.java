package com.loopeer.android.apps.gofly.ui.activity;

/**
 * Stateless, so one instance is shared. Maps an a_2 through extractUser and fails on other input
 * types.
 */
final class EditInfoActivityAccessFunction implements e.c.f {
  private static final EditInfoActivityAccessFunction INSTANCE = new EditInfoActivityAccessFunction();

  private EditInfoActivityAccessFunction() {
  }

  public static e.c.f getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object it) {
    return EditInfoActivity.extractUser((com.ralmebex.b.a_2) it);
  }
}
