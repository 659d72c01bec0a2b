/*
 * Search result list of labels built on LoadMoreAdapter. The base class creates and binds the
 * footer, while this class inflates and binds the label rows. Each row binding gets the label and
 * the hosting LabelInputActivity.
 */
package com.loopeer.android.apps.gofly.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.loopeer.android.apps.gofly.R;
import com.loopeer.android.apps.gofly.databinding.SearchLabelBinding;
import com.loopeer.android.apps.gofly.model.Label;
import com.loopeer.android.apps.gofly.ui.activity.LabelInputActivity;

public class SearchLabelAdapter extends LoadMoreAdapter<Label> {

    /**
     * The activity is passed into every row binding for the layout to use.
     */
    private LabelInputActivity activity;

    public SearchLabelAdapter(LabelInputActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void bindItem(Label data, int position, RecyclerView.ViewHolder h) {
        SearchLabelBinding binding = (SearchLabelBinding) ((BindingViewHolder) h).binding;
        binding.setLabel(data);
        binding.setActivity(activity);
        binding.executePendingBindings();
    }

    /**
     * The base class calls this only for non-footer view types.
     */
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.list_item_search_label, parent, false);
        return new BindingViewHolder<>(view);
    }

}
