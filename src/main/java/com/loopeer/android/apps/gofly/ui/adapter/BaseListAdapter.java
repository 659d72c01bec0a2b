/*
 * Extends the library list adapter so that every finished refresh runs the base handling first and
 * then tells the state view to show the content.
 */
package com.loopeer.android.apps.gofly.ui.adapter;

import android.content.Context;

import com.fastui.core.list.RecyclerListAdapter;

public class BaseListAdapter<T> extends RecyclerListAdapter<T> {

    public BaseListAdapter(Context context, com.fastui.config.ListConfig config) {
        super(context, config);
    }

    @Override
    public void onRefreshFinished() {
        super.onRefreshFinished();
        getStateView().showContent();
    }
}
