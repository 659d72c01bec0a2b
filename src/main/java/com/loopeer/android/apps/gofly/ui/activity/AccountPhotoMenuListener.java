/*
 * Dialog click listener bound to one activity and one Photo; each click forwards the dialog and
 * the clicked item index to the static AccountActivity.onLongClickAction.
 */
package com.loopeer.android.apps.gofly.ui.activity;

import android.content.DialogInterface;

final class AccountPhotoMenuListener implements android.content.DialogInterface.OnClickListener {
  private final AccountActivity activity;
  /**
   * Fixed for the listener's lifetime, so each photo whose menu is shown needs its own listener
   * instance.
   */
  private final com.loopeer.android.apps.gofly.model.Photo photo;

  private AccountPhotoMenuListener(AccountActivity activity, com.loopeer.android.apps.gofly.model.Photo photo) {
    this.activity = activity;
    this.photo = photo;
  }

  public static android.content.DialogInterface.OnClickListener create(AccountActivity activity,
      com.loopeer.android.apps.gofly.model.Photo photo) {
    return new AccountPhotoMenuListener(activity, photo);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    AccountActivity.onLongClickAction(activity, photo, dialog, which);
  }
}
