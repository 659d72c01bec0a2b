/*
 * Click listener on the third tab view that forwards each tap to the activity's onTabClick, where
 * a quick repeat tap is told apart from a plain selection.
 */
package com.loopeer.android.apps.gofly.ui;

import android.view.View;

final class TabClickListener implements View.OnClickListener {
    private final MainActivity activity;

    private TabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(MainActivity activity) {
        return new TabClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        activity.onTabClick(v);
    }
}
