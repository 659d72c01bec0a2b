package com.ralmebex.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ralmebex.R;

import java.util.List;

/**
 * {@link RxListAdapter} whose items can be followed by a load-more footer. Every list that comes
 * in, through {@link #onItemsReceived(List)} or {@link #setItems(List)}, goes through
 * {@link #updateData(List)}, so a subclass can shape it there.
 *
 * @param <T> Items type.
 */
public abstract class RecyclerAdapter<T> extends RxListAdapter<T> {

    /**
     * Whether the footer row follows the items.
     */
    private boolean footerVisible;

    public RecyclerAdapter(Context context) {
        super(context);
    }

    @Override
    public void setItems(List<T> items) {
        updateData(items);
    }

    /**
     * Puts the items in place of those held and notifies the whole data set.
     *
     * @param items Items to be shown.
     */
    public void updateData(List<T> items) {
        super.setItems(items);
    }

    /**
     * Adds or removes the load-more footer after the items.
     */
    public void setFooterVisible(boolean visible) {
        if (footerVisible == visible) {
            return;
        }
        footerVisible = visible;
        if (visible) {
            notifyItemInserted(getItemCount() - 1);
        } else {
            notifyItemRemoved(getItemCount());
        }
    }

    /**
     * True for the footer row, the last row while the footer is shown.
     */
    public boolean isFooterPosition(int position) {
        return footerVisible && position == getItemCount() - 1;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() + (footerVisible ? 1 : 0);
    }

    /**
     * The footer's view type is its layout id; the items get the default type.
     */
    @Override
    public int getItemViewType(int position) {
        return isFooterPosition(position) ? R.layout.list_item_load_more_footer : super.getItemViewType(position);
    }

    /**
     * Builds the footer holder here; every other view type goes to
     * {@link #createItemViewHolder(ViewGroup, int)}.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == R.layout.list_item_load_more_footer) {
            return new FooterViewHolder(
                    getInflater().inflate(R.layout.list_item_load_more_footer, parent, false));
        }
        return createItemViewHolder(parent, viewType);
    }

    public abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType);

    /**
     * The footer row has no item, so it is passed null.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindItem(isFooterPosition(position) ? null : getItem(position), position, holder);
    }

    /**
     * Binds an item row through {@link #bindItem}; the footer row needs no binding.
     */
    public void onBindItem(T item, int position, RecyclerView.ViewHolder holder) {
        if (!isFooterPosition(position)) {
            bindItem(item, position, holder);
        }
    }

    static class FooterViewHolder extends RecyclerView.ViewHolder {

        FooterViewHolder(View itemView) {
            super(itemView);
        }
    }
}
