/*
 * Stateless Action1 that casts each emitted value to Throwable and passes it to the static
 * AccountActivity.handleError; one shared instance serves every subscription.
 */
package com.loopeer.android.apps.gofly.ui.activity;

import rx.functions.Action1;

final class AccountPhotoDeleteErrorCallback implements Action1 {
  private static final AccountPhotoDeleteErrorCallback INSTANCE = new AccountPhotoDeleteErrorCallback();

  private AccountPhotoDeleteErrorCallback() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object throwable) {
    AccountActivity.handleError((Throwable) throwable);
  }
}
