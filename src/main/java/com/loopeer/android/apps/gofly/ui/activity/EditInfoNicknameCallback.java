/*
 * Action1 that casts each emission to TextHolder and calls updateText on the activity captured at
 * creation.
 */
package com.loopeer.android.apps.gofly.ui.activity;

import rx.functions.Action1;

final class EditInfoNicknameCallback implements Action1 {
  private final EditInfoActivity activity;

  private EditInfoNicknameCallback(EditInfoActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(EditInfoActivity activity) {
    return new EditInfoNicknameCallback(activity);
  }

  @Override
  public void call(Object ch) {
    // A value that is not a TextHolder throws ClassCastException before updateText runs.
    activity.updateText((com.loopeer.android.apps.gofly.event.TextHolder) ch);
  }
}
