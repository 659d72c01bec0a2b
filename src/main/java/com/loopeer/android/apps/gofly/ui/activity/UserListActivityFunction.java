package com.loopeer.android.apps.gofly.ui.activity;

/**
 * Unlike the shared mapping functions, this one needs the activity, so a new instance is made for
 * each activity.
 */
final class UserListActivityFunction implements e.c.f {
  private final UserListActivity activity;

  private UserListActivityFunction(UserListActivity activity) {
    this.activity = activity;
  }

  public static e.c.f create(UserListActivity activity) {
    return new UserListActivityFunction(activity);
  }

  @Override
  public Object call(Object response) {
    return UserListActivity.extractUsers(activity, (com.ralmebex.b.a_2) response);
  }
}
