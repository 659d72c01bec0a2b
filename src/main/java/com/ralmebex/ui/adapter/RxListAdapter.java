package com.ralmebex.ui.adapter;

import android.content.Context;

import java.util.List;

import rx.functions.Action1;

/**
 * {@link BaseRecyclerAdapter} that can be used as a callback receiving item lists.
 *
 * @param <T> Items type.
 */
public abstract class RxListAdapter<T> extends BaseRecyclerAdapter<T> implements Action1 {

    public RxListAdapter(Context context) {
        super(context);
    }

    @Override
    public void call(Object items) {
        onItemsReceived((List) items);
    }

    /**
     * Called when items are received and before {@link #setItems(List)}.
     *
     * @param items Items.
     */
    public void onItemsReceived(List<T> items) {
        setItems(items);
    }

}
