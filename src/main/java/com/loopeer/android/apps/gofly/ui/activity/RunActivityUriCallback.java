package com.loopeer.android.apps.gofly.ui.activity;

import android.content.Context;
import android.net.Uri;

import rx.Observable;
import rx.Subscriber;

/**
 * Context and uri are fixed at creation. The emitted value must be a Subscriber, or the cast throws.
 */
final class RunActivityUriCallback implements Observable.OnSubscribe {
  private final Context context;
  private final Uri uri;

  private RunActivityUriCallback(Context context, Uri uri) {
    this.context = context;
    this.uri = uri;
  }

  public static Observable.OnSubscribe create(Context context, Uri uri) {
    return new RunActivityUriCallback(context, uri);
  }

  @Override
  public void call(Object t) {
    RunActivity.compressPhoto(context, uri, (Subscriber) t);
  }
}
