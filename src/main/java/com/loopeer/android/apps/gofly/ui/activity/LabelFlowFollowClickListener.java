/*
 * Click listener on the follow check box in LabelInfoFlowActivity's toolbar, handing each click to
 * onViewClick, which resets the box and sends the follow toggle.
 */
package com.loopeer.android.apps.gofly.ui.activity;

import android.view.View;

/**
 * Routes view clicks to LabelInfoFlowActivity.onViewClick and passes the clicked view through
 * unchanged.
 */
final class LabelFlowFollowClickListener implements View.OnClickListener {
    private final LabelInfoFlowActivity activity;

    private LabelFlowFollowClickListener(LabelInfoFlowActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(LabelInfoFlowActivity activity) {
        return new LabelFlowFollowClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        // The box is set back there to the label's stored state.
        this.activity.onViewClick(view);
    }
}
