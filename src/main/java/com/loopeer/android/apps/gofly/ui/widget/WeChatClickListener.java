/*
 * Forwards every click, with the clicked view, to the InviteDialog.OnInviteClickListener given to
 * create. InviteDialog attaches one to wechatView when an invite listener is set.
 */
package com.loopeer.android.apps.gofly.ui.widget;

import android.view.View;

final class WeChatClickListener implements View.OnClickListener {
    private final InviteDialog.OnInviteClickListener callback;

    private WeChatClickListener(InviteDialog.OnInviteClickListener callback) {
        this.callback = callback;
    }

    public static View.OnClickListener create(InviteDialog.OnInviteClickListener callback) {
        return new WeChatClickListener(callback);
    }

    @Override
    public void onClick(View view) {
        callback.onInviteClick(view);
    }
}
