/*
 * Lists accounts from Follow records with a follow checkbox and a profile click. A checkbox click
 * sends a follow request. After success, the code flips the account's follow flag, adjusts that
 * account's fan count and the current account's follow count, updates the checkbox and posts two
 * events. The relation tab picks the analytics event names, and the CONTACT tab also shows real
 * names.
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
import com.loopeer.android.apps.gofly.api.AccountApi;
import com.loopeer.android.apps.gofly.databinding.ListItemUserBinding;
import com.loopeer.android.apps.gofly.event.AccountRefreshEvent;
import com.loopeer.android.apps.gofly.event.FollowStateChangedEvent;
import com.loopeer.android.apps.gofly.model.Account;
import com.loopeer.android.apps.gofly.model.Follow;
import com.loopeer.android.apps.gofly.model.types.RelationTab;
import com.loopeer.android.apps.gofly.util.AccountHolder;
import com.loopeer.android.apps.gofly.util.AnalyticsUtil;

public class UserAdapter extends RecyclerAdapter<Follow> {
    private RelationTab relationType;
    /**
     * Derived once from the tab in the constructor and used to show the real name on each row.
     */
    private boolean contactMode;

    public UserAdapter(Context context, RelationTab relationType) {
        super(context);
        this.relationType = relationType;
        this.contactMode = relationType == RelationTab.CONTACT;
    }

    @Override
    public void bindItem(Follow data, int position, RecyclerView.ViewHolder holder) {
        ListItemUserBinding binding = (ListItemUserBinding) ((BindingViewHolder) holder).binding;
        binding.setUser(data.account);
        binding.setRealNameVisible(contactMode);
        // Hides the checkbox on the current user's own row. The equals call needs the current
        // account's id to be non-null.
        binding.setCheckHidden(AccountHolder.getAccount().id.equals(data.account.id));
        // The checked state is set from the data on every bind, because reused rows keep old state
        // otherwise.
        binding.followCheckBox.setChecked(data.account.isFollow);
        binding.followCheckBox.setOnClickListener(
                view -> requestFollowToggle(data, binding, view));
        binding.getRoot().setOnClickListener(view -> onProfileClick(data, view));
        binding.executePendingBindings();
    }

    private void requestFollowToggle(Follow data, ListItemUserBinding binding, View view) {
        // The same followAccount call is used to follow and to unfollow. The direction is decided
        // locally once the request succeeds.
        ApiClient.request(AccountApi.api.followAccount(data.account.id)).subscribe(
                result -> onFollowToggled(data, binding, result));
    }

    private void onFollowToggled(Follow data, ListItemUserBinding binding, Void result) {
        // Example: an unfollowed account with a fanCount of 10 and a current followCount of 5
        // becomes followed, with fanCount 11 and followCount 6. The tab's follow event is logged.
        boolean isFollow = !data.account.isFollow;

        // Analytics gets the new state before any field is changed.
        trackFollowChange(isFollow, data);

        data.account.isFollow = isFollow;
        data.account.fanCount += isFollow ? 1 : -1;
        Account account = AccountHolder.getAccount();
        account.followCount += isFollow ? 1 : -1;

        binding.followCheckBox.setChecked(isFollow);
        // AccountRefreshEvent covers the current account's changed count. FollowStateChangedEvent
        // carries the account whose follow state changed.
        RxBus.getInstance().send(AccountRefreshEvent.INSTANCE);
        RxBus.getInstance().send(new FollowStateChangedEvent(data.account));
    }

    private void onProfileClick(Follow data, View view) {
        // The current user's row opens the account screen without logging. Other users are logged
        // first and then open their home.
        if (data.account.isCurrentAccount()) {
            Navigator.openAccount(getContext());
        } else {
            trackUserClick(data);
            Navigator.openUserHome(getContext(), data.account);
        }
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.list_item_user, parent, false);
        return new BindingViewHolder<>(view);
    }

    /**
     * Picks the event name from the tab and the direction of the change. Any tab other than
     * FOLLOW, CONTACT or FAN logs nothing.
     */
    private void trackFollowChange(boolean isFollow, Follow data) {
        if (!isFollow) {
            switch (this.relationType) {
                case FOLLOW:
                    AnalyticsUtil.onClickUserEvent("Followers_CancelFollow_Click", data.accountId);
                    break;
                case CONTACT:
                    AnalyticsUtil.onClickUserEvent("Contacts_CancelFollow_Click", data.accountId);
                    break;
                case FAN:
                    AnalyticsUtil.onClickUserEvent("Fans_CancelFollow_Click", data.accountId);
                    break;
                default:
                    break;
            }
        } else {
            switch (this.relationType) {
                case FOLLOW:
                    AnalyticsUtil.onClickUserEvent("Followers_Follow_Click", data.accountId);
                    break;
                case CONTACT:
                    AnalyticsUtil.onClickUserEvent("Contacts_Follow_Click", data.accountId);
                    break;
                case FAN:
                    AnalyticsUtil.onClickUserEvent("Fans_Follow_Click", data.accountId);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Logs a row click by tab, using the record's accountId. Other tabs log nothing.
     */
    private void trackUserClick(Follow data) {
        switch (this.relationType) {
            case FOLLOW:
                AnalyticsUtil.onClickUserEvent("Followers_Follower_Click", data.accountId);
                break;
            case CONTACT:
                AnalyticsUtil.onClickUserEvent("Contacts_Contact_Click", data.accountId);
                break;
            case FAN:
                AnalyticsUtil.onClickUserEvent("Fans_Fan_Click", data.accountId);
                break;
            default:
                break;
        }
    }

}
