package com.loopeer.android.apps.gofly.ui.activity;

import rx.functions.Action1;

/**
 * The value is cast to FollowStateChangedEvent; a mismatched type throws before onFollowChanged runs.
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
  public void call(Object user) {
    UserListActivity.onFollowChanged(activity, (com.loopeer.android.apps.gofly.event.FollowStateChangedEvent) user);
  }
}
