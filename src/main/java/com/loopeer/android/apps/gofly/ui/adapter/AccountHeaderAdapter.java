/*
 * Feeds a RecyclerView with an account header row at position 0, followed by photo rows, plus a
 * load-more footer wherever the base class reports a footer position. updateData puts a null
 * placeholder at index 0 so that list positions line up with the header row. getItemViewType
 * returns a layout resource id, and createItemViewHolder inflates that id directly. bindItem fills
 * the header from the current account in AccountHolder, or fills a photo row from its item. The
 * header and the photo rows share one listener.
 */
package com.loopeer.android.apps.gofly.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ralmebex.ui.adapter.RecyclerAdapter;
import com.loopeer.android.apps.gofly.R;
import com.loopeer.android.apps.gofly.databinding.AccountHeaderBinding;
import com.loopeer.android.apps.gofly.databinding.PhotoBinding;
import com.loopeer.android.apps.gofly.model.Photo;
import com.loopeer.android.apps.gofly.util.AccountHolder;

import java.util.ArrayList;
import java.util.List;

public class AccountHeaderAdapter extends RecyclerAdapter<Photo> {

    private AccountHeaderListener headerListener;

    public AccountHeaderAdapter(Context context, AccountHeaderListener headerListener) {
        super(context);
        this.headerListener = headerListener;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer test runs before the position-0 test. The view type is the layout id itself,
        // so no separate type-to-layout table is needed.
        if (isFooterPosition(position)) {
            return R.layout.list_item_load_more_footer;
        } else if (position == 0) {
            return R.layout.list_item_account_header;
        }
        return R.layout.list_item_photo;
    }

    @Override
    public void updateData(List<Photo> items) {
        if (items == null) {
            items = new ArrayList<>();
        }
        // Position 0 is reserved for the account header
        if (items.size() == 0 || items.get(0) != null) {
            // The check keeps repeated calls from stacking placeholders. For example, [a, b]
            // becomes [null, a, b], and passing [null, a, b] again leaves it as is. A null
            // argument becomes [null], which shows the header alone. The insert changes the list
            // object that was passed in.
            items.add(0, null);
        }
        super.updateData(items);
    }

    @Override
    public void bindItem(Photo data, int position, RecyclerView.ViewHolder holder) {
        if (position == 0) {
            AccountHeaderBinding binding = (AccountHeaderBinding) ((BindingViewHolder) holder).binding;
            binding.setAccount(AccountHolder.getAccount());
            binding.setListener(headerListener);
            // A size of 1 or less means only the placeholder is present, so there are no photos
            // and the empty text is shown.
            binding.emptyText.setVisibility(getItems().size() <= 1 ? View.VISIBLE : View.GONE);
            // With no data the header fills the list height.
            binding.headerLayout.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                    getItems().size() <= 1 ? RecyclerView.LayoutParams.MATCH_PARENT : RecyclerView.LayoutParams.WRAP_CONTENT));
            binding.executePendingBindings();
        } else {
            PhotoBinding binding = (PhotoBinding) ((BindingViewHolder) holder).binding;
            binding.setPhoto(data);
            binding.setListener(headerListener);
            binding.executePendingBindings();
        }
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // viewType already holds a layout id, whether header, photo or footer, so it is inflated
        // as given.
        View view = getInflater().inflate(viewType, parent, false);
        return new BindingViewHolder<>(view);
    }
}
