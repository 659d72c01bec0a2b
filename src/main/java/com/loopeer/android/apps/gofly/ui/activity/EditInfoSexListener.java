/*
 * Dialog click listener holding one EditInfoActivity; every click forwards the dialog and the
 * chosen item index to the static EditInfoActivity.onSexChosen.
 */
package com.loopeer.android.apps.gofly.ui.activity;

import android.content.DialogInterface;

final class EditInfoSexListener implements android.content.DialogInterface.OnClickListener {
  private final EditInfoActivity activity;

  private EditInfoSexListener(EditInfoActivity activity) {
    this.activity = activity;
  }

  public static android.content.DialogInterface.OnClickListener create(EditInfoActivity activity) {
    return new EditInfoSexListener(activity);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // The index is passed through unchanged, so onSexChosen is what interprets it.
    EditInfoActivity.onSexChosen(activity, dialog, which);
  }
}
