/*
 * Stateless Func1, shared as one instance, that maps each TextHolder to whatever
 * EditInfoActivity.extractText returns.
 */
package com.loopeer.android.apps.gofly.ui.activity;

import rx.functions.Func1;

final class EditInfoNicknameKey implements Func1 {
  private static final EditInfoNicknameKey INSTANCE = new EditInfoNicknameKey();

  private EditInfoNicknameKey() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object it) {
    // Input of any other type throws ClassCastException.
    return EditInfoActivity.extractText((com.loopeer.android.apps.gofly.event.TextHolder) it);
  }
}
