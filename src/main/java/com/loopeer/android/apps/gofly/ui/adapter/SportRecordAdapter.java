/*
 * Binds each Locus to a data-bound sport record row, where a tap opens that record through
 * Navigator and a long press goes to an optional listener along with the item and its position.
 * createItemViewHolder inflates list_item_sport_record into a BindingViewHolder, and bindItem
 * relies on that when it casts the holder's binding to SportRecordItemBinding.
 */
package com.loopeer.android.apps.gofly.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ralmebex.ui.adapter.RecyclerAdapter;
import com.loopeer.android.apps.gofly.Navigator;
import com.loopeer.android.apps.gofly.R;
import com.loopeer.android.apps.gofly.databinding.SportRecordItemBinding;
import com.loopeer.android.apps.gofly.model.Locus;

public class SportRecordAdapter extends RecyclerAdapter<Locus> {

    private OnItemLongClickListener listener;

    public SportRecordAdapter(Context context) {
        super(context);
    }

    public void setListener(OnItemLongClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindItem(Locus item, int position, RecyclerView.ViewHolder holder) {
        SportRecordItemBinding binding = (SportRecordItemBinding) ((BindingViewHolder) holder).binding;
        binding.setItem(item);
        binding.getRoot().setOnClickListener((v) -> SportRecordAdapter.openSportRecord(item, v));
        // The position is captured when the row is bound, so the listener gets the index from that
        // bind, not from the moment of the press.
        binding.getRoot().setOnLongClickListener((v) -> onItemLongClick(item, position, v));
        // Forces every binding expression to refresh for the newly set item, including on reused
        // rows.
        binding.invalidateAll();
    }

    static void openSportRecord(Locus item, View v) {
        Navigator.openLocus(v.getContext(), item);
    }

    private boolean onItemLongClick(Locus item, int position, View v) {
        if (listener != null) {
            listener.onItemLongClick(item, position);
        }
        // Returns true even when no listener is set, so a long press is always consumed.
        return true;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = getInflater().inflate(R.layout.list_item_sport_record, parent, false);
        return new BindingViewHolder<>(itemView);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(Locus locus, int position);
    }

}
