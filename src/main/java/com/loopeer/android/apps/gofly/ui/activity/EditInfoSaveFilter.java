package com.loopeer.android.apps.gofly.ui.activity;

import com.ralmebex.http.ApiResponse;

import rx.functions.Func1;

/**
 * Lets through only a successful answer that carries the saved account. Stateless, so one
 * instance is shared.
 */
final class EditInfoSaveFilter implements Func1 {
  private static final EditInfoSaveFilter INSTANCE = new EditInfoSaveFilter();

  private EditInfoSaveFilter() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object it) {
    return EditInfoActivity.hasData((ApiResponse) it);
  }
}
