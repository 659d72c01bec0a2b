// Stands in for the fastui list library (not served by any registry; a small replacement): the
// list controller laid out as a grid; header rows and the load-more footer take a whole row.
package com.fastui.core.list;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.fastui.config.ListConfig;
import com.ralmebex.ui.adapter.RecyclerAdapter;
import com.ralmebex.ui.adapter.RxListAdapter;

public class RecyclerGridAdapter<T> extends RecyclerListAdapter<T> {

    private static final int SPAN_COUNT = 2;

    private final ListConfig<T> config;

    public RecyclerGridAdapter(Context context, ListConfig<T> config) {
        super(context, config);
        this.config = config;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager(Context context) {
        GridLayoutManager manager = new GridLayoutManager(context, SPAN_COUNT);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return isWholeRow(position) ? SPAN_COUNT : 1;
            }
        });
        return manager;
    }

    private boolean isWholeRow(int position) {
        RxListAdapter<T> adapter = config.getRecyclerAdapter();
        return position < config.getHeaderCount()
                || (adapter instanceof RecyclerAdapter
                && ((RecyclerAdapter<T>) adapter).isFooterPosition(position));
    }
}
