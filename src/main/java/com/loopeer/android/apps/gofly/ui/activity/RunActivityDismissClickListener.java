/*
 * Dialog click listener bound to one RunActivity; each click calls dismissDialog on that activity
 * with the dialog and the item index.
 */
package com.loopeer.android.apps.gofly.ui.activity;

import android.content.DialogInterface;

final class RunActivityDismissClickListener implements android.content.DialogInterface.OnClickListener {
  /**
   * Held for the listener's whole lifetime, so the activity stays reachable for as long as this
   * listener is.
   */
  private final RunActivity activity;

  private RunActivityDismissClickListener(RunActivity activity) {
    this.activity = activity;
  }

  public static android.content.DialogInterface.OnClickListener create(RunActivity activity) {
    return new RunActivityDismissClickListener(activity);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.dismissDialog(dialog, which);
  }
}
