package com.loopeer.android.apps.gofly.ui.activity;

import com.loopeer.android.apps.gofly.model.Account;

/**
 * Forwards each emitted value to EditInfoActivity.onSaveSuccess; any value that is not an Account
 * fails the cast.
 */
final /* synthetic */ class EditInfoSaveListener implements e.c.b_2 {
    private final EditInfoActivity activity;

    private EditInfoSaveListener(EditInfoActivity activity) {
        this.activity = activity;
    }

    public static e.c.b_2 create(EditInfoActivity activity) {
        return new EditInfoSaveListener(activity);
    }

    @Override
    public void call(Object obj) {
        this.activity.onSaveSuccess((Account) obj);
    }
}
