package com.loopeer.android.apps.gofly.ui.activity;

/**
 * The value is cast to PhotoLabelPair, whatever the parameter name says; other types throw
 * ClassCastException.
 */
final class UserHomeActivityUserCallback implements e.c.b_2 {
  private final UserHomeActivity activity;

  private UserHomeActivityUserCallback(UserHomeActivity activity) {
    this.activity = activity;
  }

  public static e.c.b_2 create(UserHomeActivity activity) {
    return new UserHomeActivityUserCallback(activity);
  }

  @Override
  public void call(Object user) {
    UserHomeActivity.handlePhotoLabel(activity, (com.loopeer.android.apps.gofly.event.PhotoLabelPair) user);
  }
}
