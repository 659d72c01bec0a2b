package com.loopeer.android.apps.gofly.ui.activity;

/**
 * Stateless, so one instance is shared. Maps an a_2 through extractData and fails on any other
 * input type.
 */
final class UserHomeActivityFunction implements e.c.f {
  private static final UserHomeActivityFunction INSTANCE = new UserHomeActivityFunction();

  private UserHomeActivityFunction() {
  }

  public static e.c.f getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object it) {
    return UserHomeActivity.extractData((com.ralmebex.b.a_2) it);
  }
}
