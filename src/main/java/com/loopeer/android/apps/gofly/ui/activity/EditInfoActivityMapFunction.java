package com.loopeer.android.apps.gofly.ui.activity;

/**
 * Stateless, so one instance is shared. Maps an a_2 through extractData and fails on other input
 * types.
 */
final class EditInfoActivityMapFunction implements e.c.f {
  private static final EditInfoActivityMapFunction INSTANCE = new EditInfoActivityMapFunction();

  private EditInfoActivityMapFunction() {
  }

  public static e.c.f getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object it) {
    return EditInfoActivity.extractData((com.ralmebex.b.a_2) it);
  }
}
