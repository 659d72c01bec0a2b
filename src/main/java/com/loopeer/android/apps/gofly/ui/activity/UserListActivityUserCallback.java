package com.loopeer.android.apps.gofly.ui.activity;

import rx.functions.Action1;

/**
 * Hands each FollowStateChangedEvent from the bus to the list, which updates that user's row.
 */
final class UserListActivityUserCallback implements Action1 {
  private final UserListActivity activity;

  private UserListActivityUserCallback(UserListActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(UserListActivity activity) {
    return new UserListActivityUserCallback(activity);
  }

  @Override
  public void call(Object event) {
    UserListActivity.onFollowChanged(activity, (com.loopeer.android.apps.gofly.event.FollowStateChangedEvent) event);
  }
}
