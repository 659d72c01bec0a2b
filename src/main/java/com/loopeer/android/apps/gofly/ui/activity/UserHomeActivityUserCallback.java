package com.loopeer.android.apps.gofly.ui.activity;

import rx.functions.Action1;

/**
 * The value is cast to PhotoLabelPair, whatever the parameter name says; other types throw
 * ClassCastException.
 */
final class UserHomeActivityUserCallback implements Action1 {
  private final UserHomeActivity activity;

  private UserHomeActivityUserCallback(UserHomeActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(UserHomeActivity activity) {
    return new UserHomeActivityUserCallback(activity);
  }

  @Override
  public void call(Object user) {
    UserHomeActivity.onLabelEvent(activity, (com.loopeer.android.apps.gofly.event.PhotoLabelPair) user);
  }
}
