/*
 * Sends clicks on the toolbar's notification action view to AccountTabFragment.onMessageClick,
 * which logs an analytics event and opens the message list.
 */
package com.loopeer.android.apps.gofly.ui.fragment;

import android.view.View;

final class MineMessageClickListener implements View.OnClickListener {
    private final AccountTabFragment fragment;

    private MineMessageClickListener(AccountTabFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(AccountTabFragment fragment) {
        return new MineMessageClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        this.fragment.onMessageClick(view);
    }
}
