package com.loopeer.android.apps.gofly.ui.activity;

import android.content.Context;

/**
 * Position is fixed at creation and sent with every result, so results for different positions
 * need separate callbacks.
 */
final class RunActivityBytesCallback implements e.c.b_2 {
  private final Context context;
  private final com.loopeer.android.apps.materiacamera.internal.CameraHelper helper;
  private final int position;

  private RunActivityBytesCallback(Context context, com.loopeer.android.apps.materiacamera.internal.CameraHelper helper, int position) {
    this.context = context;
    this.helper = helper;
    this.position = position;
  }

  public static e.c.b_2 create(Context context, com.loopeer.android.apps.materiacamera.internal.CameraHelper helper,
      int position) {
    return new RunActivityBytesCallback(context, helper, position);
  }

  @Override
  public void call(Object bytes) {
    // Anything but a byte array throws ClassCastException; null reaches handleBytes unchanged.
    RunActivity.handleBytes(context, helper, position, (byte[]) bytes);
  }
}
