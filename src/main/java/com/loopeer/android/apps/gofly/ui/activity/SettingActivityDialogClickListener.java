/*
 * Dialog click listener bound to one SettingActivity; every click calls logoutConfirmed on that
 * activity with the dialog and the item index.
 */
package com.loopeer.android.apps.gofly.ui.activity;

import android.content.DialogInterface;

final class SettingActivityDialogClickListener implements android.content.DialogInterface.OnClickListener {
  private final SettingActivity activity;

  private SettingActivityDialogClickListener(SettingActivity activity) {
    this.activity = activity;
  }

  public static android.content.DialogInterface.OnClickListener create(SettingActivity activity) {
    return new SettingActivityDialogClickListener(activity);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // Which button was pressed is not checked here; logoutConfirmed receives the index as is.
    activity.logoutConfirmed(dialog, which);
  }
}
