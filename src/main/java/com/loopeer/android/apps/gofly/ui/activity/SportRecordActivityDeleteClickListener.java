/*
 * Dialog click listener bound to one activity, one Locus and that Locus's position. Each click
 * passes all three, together with the dialog and the item index, to the activity's deleteRecord.
 */
package com.loopeer.android.apps.gofly.ui.activity;

import android.content.DialogInterface;

final class SportRecordActivityDeleteClickListener implements android.content.DialogInterface.OnClickListener {
  private final SportRecordActivity activity;
  private final com.loopeer.android.apps.gofly.model.Locus locus;
  /**
   * Fixed at creation; if the list changes before the click, deleteRecord still receives this
   * earlier position.
   */
  private final int position;

  private SportRecordActivityDeleteClickListener(SportRecordActivity activity,
      com.loopeer.android.apps.gofly.model.Locus locus, int position) {
    this.activity = activity;
    this.locus = locus;
    this.position = position;
  }

  public static android.content.DialogInterface.OnClickListener create(SportRecordActivity activity,
      com.loopeer.android.apps.gofly.model.Locus locus, int position) {
    return new SportRecordActivityDeleteClickListener(activity, locus, position);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.deleteRecord(locus, position, dialog, which);
  }
}
