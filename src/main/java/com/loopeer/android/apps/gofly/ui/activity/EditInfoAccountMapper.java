package com.loopeer.android.apps.gofly.ui.activity;

import com.ralmebex.http.ApiResponse;

import rx.functions.Func1;

/**
 * Maps the save's answer to the account it carries, through extractUser. Stateless, so one
 * instance is shared.
 */
final class EditInfoAccountMapper implements Func1 {
  private static final EditInfoAccountMapper INSTANCE = new EditInfoAccountMapper();

  private EditInfoAccountMapper() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object it) {
    return EditInfoActivity.extractUser((ApiResponse) it);
  }
}
