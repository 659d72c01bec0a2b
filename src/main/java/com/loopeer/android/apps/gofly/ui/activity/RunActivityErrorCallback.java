package com.loopeer.android.apps.gofly.ui.activity;

import rx.functions.Action1;

/**
 * Captures only the helper. A value that is not a Throwable throws ClassCastException before
 * onUploadError runs.
 */
final class RunActivityErrorCallback implements Action1 {
  private final com.loopeer.android.apps.materiacamera.internal.MateriaProgressDialogFragment helper;

  private RunActivityErrorCallback(com.loopeer.android.apps.materiacamera.internal.MateriaProgressDialogFragment helper) {
    this.helper = helper;
  }

  public static Action1 create(com.loopeer.android.apps.materiacamera.internal.MateriaProgressDialogFragment helper) {
    return new RunActivityErrorCallback(helper);
  }

  @Override
  public void call(Object e) {
    RunActivity.onUploadError(helper, (Throwable) e);
  }
}
