package com.loopeer.android.apps.gofly.ui.activity;

import android.content.DialogInterface;

/**
 * Keeps no state; the one shared instance forwards every click to the static dismissDialog.
 */
final class RunActivityCancelClickListener implements android.content.DialogInterface.OnClickListener {
  private static final RunActivityCancelClickListener INSTANCE = new RunActivityCancelClickListener();

  private RunActivityCancelClickListener() {
  }

  public static android.content.DialogInterface.OnClickListener getInstance() {
    return INSTANCE;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    RunActivity.dismissDialog(dialog, which);
  }
}
