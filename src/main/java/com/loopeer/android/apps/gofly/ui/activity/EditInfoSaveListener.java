package com.loopeer.android.apps.gofly.ui.activity;

import com.loopeer.android.apps.gofly.model.Account;

import rx.functions.Action1;

/**
 * Hands the account the server saved to EditInfoActivity.onSaveSuccess, which stores it and
 * closes the screen.
 */
final class EditInfoSaveListener implements Action1 {
    private final EditInfoActivity activity;

    private EditInfoSaveListener(EditInfoActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(EditInfoActivity activity) {
        return new EditInfoSaveListener(activity);
    }

    @Override
    public void call(Object obj) {
        this.activity.onSaveSuccess((Account) obj);
    }
}
