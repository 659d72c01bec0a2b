package com.loopeer.android.apps.gofly.ui.activity;

import rx.functions.Action1;

/**
 * Stores each emitted account through AccountHolder. A non-Account value throws ClassCastException
 * before anything is saved.
 */
final class RemoteServiceCallback implements Action1 {
  private static final RemoteServiceCallback INSTANCE = new RemoteServiceCallback();

  private RemoteServiceCallback() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object account) {
    com.loopeer.android.apps.gofly.util.AccountHolder.updateAccount((com.loopeer.android.apps.gofly.model.Account) account);
  }
}
