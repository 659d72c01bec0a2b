/*
 * Lists the account's messages through ListDataProvider: the activity supplies the adapter, the
 * header count and a paged request, and it handles message clicks by opening a user home or a
 * photo detail. Opening the screen clears the stored unread flag and posts UnreadChangedEvent on
 * RxBus. In onPostCreate, the list helper's recycler view gets a divider inset from the left.
 */
package com.loopeer.android.apps.gofly.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.fastui.list.ListDataProvider;
import com.loopeer.android.apps.gofly.Navigator;
import com.loopeer.android.apps.gofly.R;
import com.loopeer.android.apps.gofly.api.AccountApi;
import com.loopeer.android.apps.gofly.event.UnreadChangedEvent;
import com.loopeer.android.apps.gofly.model.Account;
import com.loopeer.android.apps.gofly.model.Message;
import com.loopeer.android.apps.gofly.ui.adapter.MessageAdapter;
import com.loopeer.android.apps.gofly.ui.widget.InsetDividerItemDecoration;
import com.loopeer.android.apps.gofly.util.AppPreferences;
import com.ralmebex.http.ApiResponse;
import com.ralmebex.rx.RxBus;
import com.ralmebex.ui.adapter.RxListAdapter;

import java.util.List;

import rx.Observable;

public class MessageListActivity extends GoFlyBaseActivity
        implements ListDataProvider<Message>, MessageAdapter.MessageActionListener {

    private MessageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_simple_list);

        // The adapter reports account and photo clicks back to this activity through
        // MessageActionListener.
        adapter = new MessageAdapter(this);
        adapter.setListener(this);

        // Opening the list clears the stored unread flag, then UnreadChangedEvent.INSTANCE is passed on.
        AppPreferences.setHasUnreadMsg(this, false);
        RxBus.getInstance().send(UnreadChangedEvent.INSTANCE);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        setToolbarTitleRes(R.string.label_message);

        // The left inset comes from msg_list_divider_padding_left, so dividers start past the
        // row's leading part.
        getListHelper().getRecyclerView().addItemDecoration(
                new InsetDividerItemDecoration(this, LinearLayoutManager.VERTICAL,
                        getResources().getDimensionPixelSize(R.dimen.msg_list_divider_padding_left),
                        -1, -1));
    }

    @Override
    public int getHeaderCount() {
        // No header rows come before the messages.
        return 0;
    }

    @Override
    public RxListAdapter<Message> getRecyclerAdapter() {
        return adapter;
    }

    @Override
    public Observable<ApiResponse<List<Message>>> requestData(String page, String pageSize) {
        // The pageSize argument is not used: every page asks for 10 messages, for the given page.
        return AccountApi.api.getMessageList(page, String.valueOf(10));
    }

    @Override
    public void onAccountClick(Account account) {
        Navigator.openUserHome(this, account);
    }

    @Override
    public void onRelationClick(String photoId) {
        Navigator.openPhotoDetail(this, photoId);
    }
}
