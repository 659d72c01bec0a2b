/*
 * Action0 that, when invoked, calls finishRecord on the captured activity with a Locus and a
 * String that were both fixed at creation.
 */
package com.loopeer.android.apps.gofly.ui.activity;

import rx.functions.Action0;

final class RunActivityModelStringCallback implements Action0 {
  private final RunActivity activity;
  private final com.loopeer.android.apps.gofly.model.Locus locus;
  /**
   * Taken as is at creation; Action0 receives nothing, so no value from the stream ever reaches
   * finishRecord.
   */
  private final String text;

  private RunActivityModelStringCallback(RunActivity activity, com.loopeer.android.apps.gofly.model.Locus locus, String text) {
    this.activity = activity;
    this.locus = locus;
    this.text = text;
  }

  public static Action0 create(RunActivity activity, com.loopeer.android.apps.gofly.model.Locus locus, String text) {
    return new RunActivityModelStringCallback(activity, locus, text);
  }

  @Override
  public void call() {
    activity.finishRecord(locus, text);
  }
}
