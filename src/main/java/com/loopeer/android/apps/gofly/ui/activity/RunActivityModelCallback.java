/*
 * Action1 that pairs a Locus fixed at creation with the Locus each emission carries, and passes
 * both to the activity's onLocusSaved.
 */
package com.loopeer.android.apps.gofly.ui.activity;

import rx.functions.Action1;

final class RunActivityModelCallback implements Action1 {
  private final RunActivity activity;
  private final com.loopeer.android.apps.gofly.model.Locus locus;

  private RunActivityModelCallback(RunActivity activity, com.loopeer.android.apps.gofly.model.Locus locus) {
    this.activity = activity;
    this.locus = locus;
  }

  public static Action1 create(RunActivity activity, com.loopeer.android.apps.gofly.model.Locus locus) {
    return new RunActivityModelCallback(activity, locus);
  }

  @Override
  public void call(Object locusResponse) {
    // The captured locus goes first and the emitted one second; a non-Locus emission throws
    // ClassCastException.
    activity.onLocusSaved(locus, (com.loopeer.android.apps.gofly.model.Locus) locusResponse);
  }
}
