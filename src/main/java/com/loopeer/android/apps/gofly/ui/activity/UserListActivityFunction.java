package com.loopeer.android.apps.gofly.ui.activity;

import com.ralmebex.http.ApiResponse;

import rx.functions.Func1;

/**
 * Turns the contacts answer into a page of follows through convertPage. It needs the activity, so
 * a new instance is made for each activity.
 */
final class UserListActivityFunction implements Func1 {
  private final UserListActivity activity;

  private UserListActivityFunction(UserListActivity activity) {
    this.activity = activity;
  }

  public static Func1 create(UserListActivity activity) {
    return new UserListActivityFunction(activity);
  }

  @Override
  public Object call(Object response) {
    return UserListActivity.convertPage(activity, (ApiResponse) response);
  }
}
