/*
 * Lists labels with a follow checkbox. Clicking the checkbox sends a follow request. Only when
 * that request succeeds does the code flip the label's follow flag, adjust the current account's
 * label count, update the checkbox if the row still shows that label, and post an
 * AccountRefreshEvent. Clicking the row logs an analytics event and opens the label's info flow.
 */
package com.loopeer.android.apps.gofly.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ralmebex.rx.RxBus;
import com.ralmebex.ui.adapter.RecyclerAdapter;
import com.loopeer.android.apps.gofly.Navigator;
import com.loopeer.android.apps.gofly.R;
import com.loopeer.android.apps.gofly.api.ApiClient;
import com.loopeer.android.apps.gofly.api.LabelApi;
import com.loopeer.android.apps.gofly.databinding.LabelBinding;
import com.loopeer.android.apps.gofly.event.AccountRefreshEvent;
import com.loopeer.android.apps.gofly.model.Account;
import com.loopeer.android.apps.gofly.model.Label;
import com.loopeer.android.apps.gofly.util.AccountHolder;
import com.loopeer.android.apps.gofly.util.AnalyticsUtil;

public class LabelAdapter extends RecyclerAdapter<Label> {

    public LabelAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(Label data, int position, RecyclerView.ViewHolder holder) {
        LabelBinding binding = (LabelBinding) ((BindingViewHolder) holder).binding;
        binding.setLabel(data);
        // The checked state is set from the data on every bind, because a reused row would
        // otherwise keep the previous label's state.
        binding.checkBox.setChecked(data.isFollow);
        binding.checkBox.setOnClickListener(view -> onFollowClick(data, binding, view));
        binding.getRoot().setOnClickListener(view -> onLabelClick(data, view));
        binding.executePendingBindings();
    }

    private static void onFollowClick(Label data, LabelBinding binding, View view) {
        // The same followLabel call is used to follow and to unfollow. The new state is worked out
        // locally in onFollowToggled, and nothing changes until the request emits a result.
        ApiClient.request(LabelApi.api.followLabel(data.id)).subscribe(
                result -> onFollowToggled(data, binding, result));
    }

    private static void onFollowToggled(Label data, LabelBinding binding, Void result) {
        // Example: a followed label with a labelCount of 3 becomes unfollowed after success. The
        // cancel event is logged and labelCount drops to 2. A follow logs nothing.
        boolean isFollow = !data.isFollow;
        if (!isFollow) {
            AnalyticsUtil.onTagEvent("Labels_CancelFollow_Click", data.id);
        }
        data.isFollow = isFollow;
        Account account = AccountHolder.getAccount();
        account.labelCount += isFollow ? 1 : -1;
        // A row reused for another label meanwhile keeps that label's state.
        if (binding.getLabel() == data) {
            binding.checkBox.setChecked(isFollow);
        }
        RxBus.getInstance().send(AccountRefreshEvent.INSTANCE);
    }

    /**
     * Logs the click with the label id before navigating, using the clicked view's context.
     */
    static void onLabelClick(Label data, View view) {
        AnalyticsUtil.onTagEvent("Labels_Label_Click", data.id);
        Navigator.openLabelInfoFlow(view.getContext(), data);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater()
                .inflate(R.layout.list_item_label, parent, false);
        return new BindingViewHolder<>(view);
    }
}
