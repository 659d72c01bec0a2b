package com.loopeer.android.apps.gofly.ui.activity;

/**
 * The value is cast to UserListEvent; a mismatched type throws before handleUser runs.
 */
final class UserListActivityUserCallback implements e.c.b_2 {
  private final UserListActivity activity;

  private UserListActivityUserCallback(UserListActivity activity) {
    this.activity = activity;
  }

  public static e.c.b_2 create(UserListActivity activity) {
    return new UserListActivityUserCallback(activity);
  }

  @Override
  public void call(Object user) {
    UserListActivity.handleUser(activity, (com.loopeer.android.apps.gofly.event.UserListEvent) user);
  }
}
