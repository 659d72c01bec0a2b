/*
 * Routes clicks on a view to LabelChooseActivity.onCloseClick and passes the clicked view along.
 */
package com.loopeer.android.apps.gofly.ui.activity;

import android.view.View;

final class LabelChooseCloseListener implements View.OnClickListener {
    private final LabelChooseActivity activity;

    private LabelChooseCloseListener(LabelChooseActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call returns a new instance that holds the activity strongly.
     */
    public static View.OnClickListener create(LabelChooseActivity activity) {
        return new LabelChooseCloseListener(activity);
    }

    @Override
    public void onClick(View view) {
        this.activity.onCloseClick(view);
    }
}
