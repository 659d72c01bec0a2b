/*
 * RecyclerView holder that binds the item view's data-binding object once, in the constructor, and
 * exposes it as a final field for adapters to fill.
 */
package com.loopeer.android.apps.gofly.ui.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BindingViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {

    public final T binding;

    public BindingViewHolder(View view) {
        super(view);
        binding = DataBindingUtil.bind(view);
    }
}
