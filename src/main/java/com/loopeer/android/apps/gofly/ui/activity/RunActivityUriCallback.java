package com.loopeer.android.apps.gofly.ui.activity;

import android.content.Context;
import android.net.Uri;

import e.i_2;

/**
 * Context and uri are fixed at creation. The emitted value must be an i_2, or the cast throws.
 */
final class RunActivityUriCallback implements e.c_2.a_2 {
  private final Context context;
  private final Uri uri;

  private RunActivityUriCallback(Context context, Uri uri) {
    this.context = context;
    this.uri = uri;
  }

  public static e.c_2.a_2 create(Context context, Uri uri) {
    return new RunActivityUriCallback(context, uri);
  }

  @Override
  public void call(Object t) {
    RunActivity.handleUri(context, uri, (i_2) t);
  }
}
