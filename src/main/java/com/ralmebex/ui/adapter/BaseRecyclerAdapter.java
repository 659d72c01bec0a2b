package com.ralmebex.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link RecyclerView.Adapter} wrapper that helps operation with items.
 *
 * @param <T> Items type.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final LayoutInflater inflater;

    /**
     * Never null. replaceItems copies into this list and never keeps the caller's list.
     */
    private ArrayList<T> items;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = new ArrayList<>();
    }

    public void setItems(List<T> items) {
        // Sends a full data-set change. Callers that need finer notifications use replaceItems and
        // notify themselves.
        replaceItems(items);
        notifyDataSetChanged();
    }

    /**
     * Replaces the held items without notifying the adapter.
     *
     * @param items Items to be set.
     */
    public void replaceItems(List<T> items) {
        // Copied first, since the caller may hand back the list that getItems returned.
        items = items == null ? null : new ArrayList<>(items);
        this.items.clear();
        // A null list leaves the adapter empty.
        if (items != null) {
            this.items.addAll(items);
        }
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem(getItem(position), position, holder);
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public abstract void bindItem(T item, int position, RecyclerView.ViewHolder holder);

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Returns the live backing list, so changes made through it show only after a notify call.
     */
    public List<T> getItems() {
        return items;
    }

}
