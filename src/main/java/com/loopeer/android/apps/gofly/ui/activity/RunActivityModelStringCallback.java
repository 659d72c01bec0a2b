package com.loopeer.android.apps.gofly.ui.activity;

/**
 * Takes no value. Locus and text are fixed at creation, so reassigning the caller's variables
 * afterwards has no effect.
 */
final class RunActivityModelStringCallback implements e.c.a_2 {
  private final RunActivity activity;
  private final com.loopeer.android.apps.gofly.model.Locus locus;
  private final String text;

  private RunActivityModelStringCallback(RunActivity activity, com.loopeer.android.apps.gofly.model.Locus locus, String text) {
    this.activity = activity;
    this.locus = locus;
    this.text = text;
  }

  public static e.c.a_2 create(RunActivity activity, com.loopeer.android.apps.gofly.model.Locus locus, String text) {
    return new RunActivityModelStringCallback(activity, locus, text);
  }

  @Override
  public void call() {
    RunActivity.handleLocusText(activity, locus, text);
  }
}
