package com.loopeer.android.apps.gofly.ui.activity;

import com.loopeer.android.apps.gofly.event.PhotoLabelPair;

import rx.functions.Action1;

/**
 * Hands each PhotoLabelPair from the bus to the feed, which shows the label on its photo.
 */
final class UserHomeLabelCallback implements Action1 {
  private final UserHomeActivity activity;

  private UserHomeLabelCallback(UserHomeActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(UserHomeActivity activity) {
    return new UserHomeLabelCallback(activity);
  }

  @Override
  public void call(Object pair) {
    UserHomeActivity.onLabelEvent(activity, (PhotoLabelPair) pair);
  }
}
