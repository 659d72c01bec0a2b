/*
 * Base adapter that adds a search load-more footer to a list. At footer positions, getItemViewType
 * returns the footer layout id. onCreateViewHolder builds a LoadMoreViewHolder for that id and
 * passes every other type to createItemViewHolder. onBindItem sends footer holders to bindFooter
 * and everything else to bindItem, so subclasses only override bindItem and createItemViewHolder.
 */
package com.loopeer.android.apps.gofly.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.ralmebex.ui.adapter.RecyclerAdapter;
import com.loopeer.android.apps.gofly.R;

public abstract class LoadMoreAdapter<T> extends RecyclerAdapter<T> {

    public LoadMoreAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItem(T data, int position, RecyclerView.ViewHolder holder) {
        // If the position is a footer but the holder is not a LoadMoreViewHolder, it falls through
        // to bindItem.
        if (isFooterPosition(position) && holder instanceof LoadMoreViewHolder) {
            ((LoadMoreViewHolder) holder).bindFooter();
        } else {
            bindItem(data, position, holder);
        }
    }

    /**
     * Empty default, so the footer path works even for a subclass that binds nothing.
     */
    @Override
    public void bindItem(T data, int position, RecyclerView.ViewHolder holder) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // This id matches what getItemViewType returns for footer positions.
        if (viewType == R.layout.list_item_search_load_more_footer) {
            View view = getInflater().inflate(
                    R.layout.list_item_search_load_more_footer, parent, false);
            holder = new LoadMoreViewHolder(view);
        } else {
            holder = createItemViewHolder(parent, viewType);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        return isFooterPosition(position) ?
                R.layout.list_item_search_load_more_footer : super.getItemViewType(position);
    }

    static class LoadMoreViewHolder extends RecyclerView.ViewHolder {

        public LoadMoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void bindFooter() {
        }
    }
}
