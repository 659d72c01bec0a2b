/*
 * Extends the library grid adapter so that every finished refresh runs the base handling first and
 * then tells the state view to show the content.
 */
package com.loopeer.android.apps.gofly.ui.adapter;

import android.content.Context;

import com.fastui.core.list.RecyclerGridAdapter;

public class BaseGridAdapter<T> extends RecyclerGridAdapter<T> {

    public BaseGridAdapter(Context context, com.fastui.config.ListConfig config) {
        super(context, config);
    }

    @Override
    public void onRefreshFinished() {
        super.onRefreshFinished();
        getStateView().showContent();
    }
}
