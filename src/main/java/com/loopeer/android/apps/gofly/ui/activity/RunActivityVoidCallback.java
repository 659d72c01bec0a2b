/*
 * Stateless Action1, shared as one instance, that casts each emission to Void and calls the static
 * RunActivity.onPhotoUploaded.
 */
package com.loopeer.android.apps.gofly.ui.activity;

import rx.functions.Action1;

final class RunActivityVoidCallback implements Action1 {
  private static final RunActivityVoidCallback INSTANCE = new RunActivityVoidCallback();

  private RunActivityVoidCallback() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object voidValue) {
    // Only null passes this cast.
    RunActivity.onPhotoUploaded((Void) voidValue);
  }
}
