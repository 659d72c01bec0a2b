package com.loopeer.android.apps.gofly.ui.activity;

/**
 * Stateless, so one instance is shared. Input that is not an a_2 throws ClassCastException.
 */
final class RunActivityResultFunction implements e.c.f {
  private static final RunActivityResultFunction INSTANCE = new RunActivityResultFunction();

  private RunActivityResultFunction() {
  }

  public static e.c.f getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object it) {
    return RunActivity.extractData((com.ralmebex.b.a_2) it);
  }
}
