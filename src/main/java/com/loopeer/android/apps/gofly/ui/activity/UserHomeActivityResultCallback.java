/*
 * Action1 that casts each emission to Account and passes it to the static
 * UserHomeActivity.bindAccount, with the activity captured at creation.
 */
package com.loopeer.android.apps.gofly.ui.activity;

import rx.functions.Action1;

/**
 * Hands the fetched account to the feed's header through bindAccount.
 */
final class UserHomeActivityResultCallback implements Action1 {
  private final UserHomeActivity activity;

  private UserHomeActivityResultCallback(UserHomeActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(UserHomeActivity activity) {
    return new UserHomeActivityResultCallback(activity);
  }

  @Override
  public void call(Object result) {
    // A value that is not an Account throws ClassCastException; null passes the cast unchanged.
    UserHomeActivity.bindAccount(activity, (com.loopeer.android.apps.gofly.model.Account) result);
  }
}
