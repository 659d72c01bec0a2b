package com.loopeer.android.apps.gofly.ui.activity;

/**
 * The value must be an Account; anything else throws ClassCastException before handleAccount runs.
 */
final class UserHomeActivityResultCallback implements e.c.b_2 {
  private final UserHomeActivity activity;

  private UserHomeActivityResultCallback(UserHomeActivity activity) {
    this.activity = activity;
  }

  public static e.c.b_2 create(UserHomeActivity activity) {
    return new UserHomeActivityResultCallback(activity);
  }

  @Override
  public void call(Object result) {
    UserHomeActivity.handleAccount(activity, (com.loopeer.android.apps.gofly.model.Account) result);
  }
}
