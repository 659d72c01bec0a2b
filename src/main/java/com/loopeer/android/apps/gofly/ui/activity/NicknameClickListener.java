package com.loopeer.android.apps.gofly.ui.activity;

import android.view.View;

/**
 * Routes each click, with the clicked view, to ModifyNicknameActivity.onSaveClick.
 */
final class NicknameClickListener implements View.OnClickListener {
    private final ModifyNicknameActivity activity;

    private NicknameClickListener(ModifyNicknameActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ModifyNicknameActivity activity) {
        return new NicknameClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onSaveClick(view);
    }
}
