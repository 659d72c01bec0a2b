package com.loopeer.android.apps.gofly.ui.activity;

import android.view.View;

/**
 * Routes view clicks to LabelInfoFlowActivity.onViewClick and passes the clicked view through
 * unchanged.
 */
final /* synthetic */ class LabelFlowClickListener implements View.OnClickListener {
    private final LabelInfoFlowActivity activity;

    private LabelFlowClickListener(LabelInfoFlowActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(LabelInfoFlowActivity activity) {
        return new LabelFlowClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        this.activity.onViewClick(view);
    }
}
