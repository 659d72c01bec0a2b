// Stands in for the fastui list library (not served by any registry; a small replacement): the
// states of a list screen - its content, its empty view, and the refresh spinner as progress.
package com.fastui.core.list;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

public class StateView {

    private final SwipeRefreshLayout refreshLayout;
    private final TextView emptyView;

    StateView(SwipeRefreshLayout refreshLayout, TextView emptyView) {
        this.refreshLayout = refreshLayout;
        this.emptyView = emptyView;
    }

    /**
     * The list shows; the empty view goes.
     */
    public void showContent() {
        emptyView.setVisibility(View.GONE);
    }

    void showEmpty() {
        emptyView.setVisibility(View.VISIBLE);
    }

    void setEmptyText(int resId) {
        emptyView.setText(resId);
    }

    void showProgress() {
        refreshLayout.setRefreshing(true);
    }

    void hideProgress() {
        refreshLayout.setRefreshing(false);
    }
}
