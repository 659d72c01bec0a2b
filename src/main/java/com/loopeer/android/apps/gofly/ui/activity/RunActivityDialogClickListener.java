package com.loopeer.android.apps.gofly.ui.activity;

import android.content.DialogInterface;

/**
 * Captures the activity, so each activity needs its own instance. Every click goes to that
 * activity's finishRunActivity.
 */
final class RunActivityDialogClickListener implements android.content.DialogInterface.OnClickListener {
  private final RunActivity activity;

  private RunActivityDialogClickListener(RunActivity activity) {
    this.activity = activity;
  }

  public static android.content.DialogInterface.OnClickListener create(RunActivity activity) {
    return new RunActivityDialogClickListener(activity);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.finishRunActivity(dialog, which);
  }
}
