package com.loopeer.android.apps.gofly.ui.activity;

import java.util.Calendar;

/**
 * The picked Calendar is handed to onBirthdayChosen as is; no copy is made here.
 */
final class EditInfoActivityDateCallback implements com.loopeer.android.apps.gofly.ui.widget.DateTimeDialog.OnDateTimeSureListener {
  private final EditInfoActivity activity;

  private EditInfoActivityDateCallback(EditInfoActivity activity) {
    this.activity = activity;
  }

  public static com.loopeer.android.apps.gofly.ui.widget.DateTimeDialog.OnDateTimeSureListener create(
      EditInfoActivity activity) {
    return new EditInfoActivityDateCallback(activity);
  }

  @Override
  public void onSure(Calendar date) {
    EditInfoActivity.onBirthdayChosen(activity, date);
  }
}
