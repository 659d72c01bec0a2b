/*
 * Binds photo rows from one inflated layout, handing each binding the photo and a shared
 * TrendCardListener.
 */
package com.loopeer.android.apps.gofly.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ralmebex.ui.adapter.RecyclerAdapter;
import com.loopeer.android.apps.gofly.R;
import com.loopeer.android.apps.gofly.databinding.PhotoBinding;
import com.loopeer.android.apps.gofly.model.Photo;

public class PhotoAdapter extends RecyclerAdapter<Photo> {
    private TrendCardListener listener;

    public PhotoAdapter(Context context,TrendCardListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void bindItem(Photo data, int position, RecyclerView.ViewHolder h) {
        PhotoBinding binding = (PhotoBinding) ((BindingViewHolder) h).binding;
        // Both variables are applied together by executePendingBindings, so the order of the two
        // setters does not matter.
        binding.setListener(listener);
        binding.setPhoto(data);
        binding.executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.list_item_photo, parent, false);
        return new BindingViewHolder<>(view);
    }
}
