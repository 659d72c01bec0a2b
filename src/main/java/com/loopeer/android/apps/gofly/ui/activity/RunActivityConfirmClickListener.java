/*
 * Stateless dialog click listener; its single shared instance forwards every click's dialog and
 * item index to the static RunActivity.dismissSaveDialog.
 */
package com.loopeer.android.apps.gofly.ui.activity;

import android.content.DialogInterface;

final class RunActivityConfirmClickListener implements android.content.DialogInterface.OnClickListener {
  private static final RunActivityConfirmClickListener INSTANCE = new RunActivityConfirmClickListener();

  private RunActivityConfirmClickListener() {
  }

  public static android.content.DialogInterface.OnClickListener getInstance() {
    return INSTANCE;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // No activity is held, so the handler works only from the dialog and the index.
    RunActivity.dismissSaveDialog(dialog, which);
  }
}
