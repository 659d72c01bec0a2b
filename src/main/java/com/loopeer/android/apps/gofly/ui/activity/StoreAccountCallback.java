package com.loopeer.android.apps.gofly.ui.activity;

import com.loopeer.android.apps.gofly.model.Account;
import com.loopeer.android.apps.gofly.util.AccountHolder;

import rx.functions.Action1;

/**
 * Stores each account the server answers with as the signed-in account, through AccountHolder.
 * Stateless, so one instance is shared.
 */
final class StoreAccountCallback implements Action1 {
  private static final StoreAccountCallback INSTANCE = new StoreAccountCallback();

  private StoreAccountCallback() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object account) {
    AccountHolder.updateAccount((Account) account);
  }
}
