/*
 * Action1 that casts each emission to Void and forwards it, with the captured activity, to
 * AccountActivity.handleVoid.
 */
package com.loopeer.android.apps.gofly.ui.activity;

import rx.functions.Action1;

final class AccountPhotoDeletedCallback implements Action1 {
  private final AccountActivity activity;

  private AccountPhotoDeletedCallback(AccountActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(AccountActivity activity) {
    return new AccountPhotoDeletedCallback(activity);
  }

  @Override
  public void call(Object t) {
    // Void has no instances, so only null passes this cast and any other value throws
    // ClassCastException.
    AccountActivity.handleVoid(activity, (Void) t);
  }
}
