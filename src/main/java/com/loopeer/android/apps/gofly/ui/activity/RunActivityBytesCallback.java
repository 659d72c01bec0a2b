/*
 * Action1 that hands each emitted byte array to the static RunActivity.uploadBytes. Along with it
 * go a context, a progress dialog fragment and a position, all fixed at creation.
 */
package com.loopeer.android.apps.gofly.ui.activity;

import android.content.Context;

import rx.functions.Action1;

final class RunActivityBytesCallback implements Action1 {
  private final Context context;
  /**
   * The same fragment reference reaches uploadBytes on every emission that this callback handles.
   */
  private final com.loopeer.android.apps.materiacamera.internal.MateriaProgressDialogFragment helper;
  /**
   * Captured once, so each item that is uploaded needs its own callback instance.
   */
  private final int position;

  private RunActivityBytesCallback(Context context, com.loopeer.android.apps.materiacamera.internal.MateriaProgressDialogFragment helper, int position) {
    this.context = context;
    this.helper = helper;
    this.position = position;
  }

  public static Action1 create(Context context, com.loopeer.android.apps.materiacamera.internal.MateriaProgressDialogFragment helper,
      int position) {
    return new RunActivityBytesCallback(context, helper, position);
  }

  @Override
  public void call(Object bytes) {
    // Anything but a byte array throws ClassCastException; null reaches uploadBytes unchanged.
    RunActivity.uploadBytes(context, helper, position, (byte[]) bytes);
  }
}
