/*
 * Binds label rows with a fixed text colour and a selection listener. The colour defaults to the
 * theme accent, or comes from a resource id the caller passes in. Every row inflates the same
 * layout.
 */
package com.loopeer.android.apps.gofly.ui.adapter;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ralmebex.ui.adapter.BaseRecyclerAdapter;
import com.loopeer.android.apps.gofly.R;
import com.loopeer.android.apps.gofly.databinding.BrowseLabelBinding;
import com.loopeer.android.apps.gofly.model.Label;

public class BrowseLabelAdapter extends BaseRecyclerAdapter<Label> {

    /**
     * Holds a resolved colour value, not a resource id. It is applied to each row's label text.
     */
    private int color;
    private LabelSelectionListener listener;

    public BrowseLabelAdapter(Context context, LabelSelectionListener listener) {
        super(context);
        this.listener = listener;
        this.color = ContextCompat.getColor(context, R.color.theme_accent);
    }

    /**
     * Chains to the default constructor, which first sets the accent colour, and then replaces it
     * with the caller's colour.
     */
    public BrowseLabelAdapter(Context context, LabelSelectionListener listener, @ColorRes int colorId) {
        this(context, listener);
        this.color = ContextCompat.getColor(context, colorId);
    }

    @Override
    public void bindItem(Label data, int position, RecyclerView.ViewHolder holder) {
        BrowseLabelBinding binding = (BrowseLabelBinding) ((BindingViewHolder) holder).binding;
        binding.setLabel(data);
        binding.setListener(listener);
        // The colour is set directly on the view on every bind, so reused rows stay consistent.
        binding.labelText.setTextColor(color);
        binding.executePendingBindings();
    }

    /**
     * There is only one row type, so viewType is ignored.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.list_item_browse_label, parent, false);
        return new BindingViewHolder<>(view);
    }

}
