package com.loopeer.android.apps.gofly.ui.activity;

final class RunActivityVoidCallback implements e.c.b_2 {
  /**
   * Holds no state, so one shared instance serves every caller.
   */
  private static final RunActivityVoidCallback INSTANCE = new RunActivityVoidCallback();

  private RunActivityVoidCallback() {
  }

  public static e.c.b_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object voidValue) {
    // In practice only null passes the Void cast; any other value throws.
    RunActivity.handleVoid((Void) voidValue);
  }
}
