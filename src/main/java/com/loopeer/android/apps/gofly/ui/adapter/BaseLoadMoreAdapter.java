/*
 * List adapter whose load success hides the progress, runs the refresh-finished step, then turns
 * load-more on only while the page data's total count exceeds the items held. For example, a total
 * of 45 with 20 items loaded enables it, while 20 of 20 disables it.
 */
package com.loopeer.android.apps.gofly.ui.adapter;

import android.content.Context;

import com.fastui.core.list.RecyclerListAdapter;

public class BaseLoadMoreAdapter<T> extends RecyclerListAdapter<T> {

    public BaseLoadMoreAdapter(Context context, com.fastui.config.ListConfig config) {
        super(context, config);
    }

    @Override
    public void onLoadSuccess() {
        hideProgress();
        onRefreshFinished();
        // more items remain beyond those already loaded
        if (getPageData().getTotalCount() > getPageData().getItems().size()) {
            enableLoadMore();
        } else {
            disableLoadMore();
        }
    }
}
