/*
 * Lists a user's home page, with a header at position 0 bound to the Account from setUser, photo
 * rows after it, and a load-more footer from the base adapter. setItems puts a null placeholder at
 * index 0 so that photo indices match adapter positions. The header's follow checkbox calls the
 * follow API, and only on a successful result does it flip the local follow state, adjust the fan
 * and follow counts, and broadcast refresh events on RxBus. The hosting UserHomeActivity acts as
 * the TrendCardListener for photo rows.
 */
package com.loopeer.android.apps.gofly.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ralmebex.rx.RxBus;
import com.ralmebex.ui.adapter.RecyclerAdapter;
import com.loopeer.android.apps.gofly.Navigator;
import com.loopeer.android.apps.gofly.R;
import com.loopeer.android.apps.gofly.api.ApiClient;
import com.loopeer.android.apps.gofly.api.AccountApi;
import com.loopeer.android.apps.gofly.databinding.ListItemUserHeaderBinding;
import com.loopeer.android.apps.gofly.databinding.PhotoBinding;
import com.loopeer.android.apps.gofly.event.AccountRefreshEvent;
import com.loopeer.android.apps.gofly.event.FollowStateChangedEvent;
import com.loopeer.android.apps.gofly.model.Account;
import com.loopeer.android.apps.gofly.model.Photo;
import com.loopeer.android.apps.gofly.model.types.RelationTab;
import com.loopeer.android.apps.gofly.ui.activity.UserHomeActivity;
import com.loopeer.android.apps.gofly.util.AccountHolder;
import com.loopeer.android.apps.gofly.util.AnalyticsUtil;

import java.util.ArrayList;
import java.util.List;

public class UserHomeAdapter extends RecyclerAdapter<Photo> {

    private TrendCardListener listener;
    private Account user;

    public UserHomeAdapter(UserHomeActivity activity) {
        super(activity);
        listener = activity;
    }

    @Override
    public int getItemViewType(int pos) {
        if (isFooterPosition(pos)) {
            return R.layout.list_item_load_more_footer;
        }
        // Layout ids double as view types, so createItemViewHolder can inflate viewType directly.
        return (pos == 0) ? R.layout.list_item_user_header : R.layout.list_item_photo;
    }

    @Override
    public void setItems(List<Photo> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        // Position 0 is reserved for the user header.
        if (list.size() == 0 || list.get(0) != null) {
            // The placeholder is added to the caller's own list. A list that already starts with
            // null gets no second placeholder, so passing the same list again does not shift
            // photos.
            list.add(0, null);
        }
        super.setItems(list);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater().inflate(viewType, parent, false);
        return new BindingViewHolder<>(view);
    }

    @Override
    public void bindItem(Photo item, int position, RecyclerView.ViewHolder holder) {
        if (position == 0) {
            ListItemUserHeaderBinding binding = (ListItemUserHeaderBinding) ((BindingViewHolder) holder).binding;
            // The items hold the header's null placeholder, so a user without photos has one item.
            binding.emptyText.setVisibility(getItems().size() == 1 ? View.VISIBLE : View.GONE);
            // With no photos the header fills the list height, and once photos exist it wraps its
            // content.
            binding.root.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                    getItems().size() == 1 ? RecyclerView.LayoutParams.MATCH_PARENT : RecyclerView.LayoutParams.WRAP_CONTENT));
            // Until setUser is called, the header shows only its empty-state sizing and text.
            if (user != null) {
                binding.setUser(user);
                // checkHidden is set when the viewed user is the signed-in account.
                binding.setCheckHidden(user.id.equals(AccountHolder.getAccount().id));
                binding.followCheckBox.setChecked(user.isFollow);
                binding.followCheckBox.setOnClickListener((v) -> onFollowClick(binding, v));
                binding.fansCountText.setOnClickListener((v) -> onFansClick(v));
                binding.invalidateAll();
            }
        } else {
            PhotoBinding binding = (PhotoBinding) ((BindingViewHolder) holder).binding;
            binding.setPhoto(item);
            binding.setListener(listener);
            binding.invalidateAll();
        }
    }

    private void onFollowClick(ListItemUserHeaderBinding binding, View v) {
        // The same request serves both follow and unfollow, and toggleFollow runs only when the
        // request emits a result.
        ApiClient.request(AccountApi.api.followAccount(user.id))
                .subscribe((result) -> toggleFollow(binding, result));
    }

    private void toggleFollow(ListItemUserHeaderBinding binding, Void result) {
        // The new state is the negation of the local flag. Following a user with 10 fans and a
        // signed-in account following 5 gives 11 fans and 6 follows, and unfollowing reverses both
        // counts.
        boolean isFollow = !user.isFollow;
        if (isFollow) {
            AnalyticsUtil.onViewUserEvent("Others_Follow_Click", user.id);
        } else {
            AnalyticsUtil.onViewUserEvent("Others_CancelFollow_Click", user.id);
        }
        user.isFollow = isFollow;
        // The user's fan count moves with it, as in UserAdapter.
        user.fanCount += isFollow ? 1 : -1;
        Account account = AccountHolder.getAccount();
        account.followCount = account.followCount + (isFollow ? 1 : -1);
        // Sets the checkbox explicitly from the computed state, so the checkbox matches
        // user.isFollow after a successful request.
        binding.followCheckBox.setChecked(isFollow);
        binding.setUser(user);
        // Other screens learn of the changed counts and follow state through these bus events.
        RxBus.getInstance().send(AccountRefreshEvent.INSTANCE);
        RxBus.getInstance().send(new FollowStateChangedEvent(user));
    }

    private void onFansClick(View v) {
        AnalyticsUtil.onViewUserEvent("Others_Fans_Click", user.id);
        Navigator.openUserList(getContext(), RelationTab.FAN, user.id);
    }

    public void setUser(Account user) {
        this.user = user;
        // Only the header row is rebound, and the photo rows stay as they are.
        notifyItemChanged(0);
    }

}
