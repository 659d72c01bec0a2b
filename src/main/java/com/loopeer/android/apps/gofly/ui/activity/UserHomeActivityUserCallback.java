package com.loopeer.android.apps.gofly.ui.activity;

import rx.functions.Action1;

/**
 * Hands each PhotoLabelPair from the bus to the feed, which shows the label on its photo.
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
  public void call(Object pair) {
    UserHomeActivity.onLabelEvent(activity, (com.loopeer.android.apps.gofly.event.PhotoLabelPair) pair);
  }
}
