package com.loopeer.android.apps.gofly.ui.activity;

/**
 * Stores each emitted account through AccountHolder. A non-Account value throws ClassCastException
 * before anything is saved.
 */
final class RemoteServiceCallback implements e.c.b_2 {
  private static final RemoteServiceCallback INSTANCE = new RemoteServiceCallback();

  private RemoteServiceCallback() {
  }

  public static e.c.b_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object account) {
    com.loopeer.android.apps.gofly.util.AccountHolder.saveAccount((com.loopeer.android.apps.gofly.model.Account) account);
  }
}
