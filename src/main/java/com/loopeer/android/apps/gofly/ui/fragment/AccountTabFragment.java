/*
 * Shows the signed-in account as a list with a header row followed by the account's photos, plus
 * toolbar entries for messages and settings. onCreateView fetches the account detail, and
 * onAccountLoaded stores it in AccountHolder, writes the unread flag to AppPreferences, redraws
 * the dot and refreshes the list. requestData builds each photo page from the account id stored in
 * AccountHolder. Three RxBus subscriptions made in onViewCreated refresh the list, update the
 * unread dot or scroll to the top. Small listener classes forward callbacks into the
 * package-private handlers, and a long-press dialog saves or deletes a photo.
 */
package com.loopeer.android.apps.gofly.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import okhttp3.ResponseBody;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fastui.data.request.RequestCallback;
import com.fastui.list.ListDataProvider;
import com.ralmebex.http.ApiResponse;
import com.ralmebex.rx.RxBus;
import com.ralmebex.ui.adapter.RxListAdapter;
import com.loopeer.android.apps.gofly.Navigator;
import com.loopeer.android.apps.gofly.R;
import com.loopeer.android.apps.gofly.api.ApiClient;
import com.loopeer.android.apps.gofly.api.AccountApi;
import com.loopeer.android.apps.gofly.api.FileApi;
import com.loopeer.android.apps.gofly.api.LabelApi;
import com.loopeer.android.apps.gofly.api.PhotoApi;
import com.loopeer.android.apps.gofly.event.AccountRefreshEvent;
import com.loopeer.android.apps.gofly.event.TabReselectEvent;
import com.loopeer.android.apps.gofly.event.UnreadChangedEvent;
import com.loopeer.android.apps.gofly.model.Account;
import com.loopeer.android.apps.gofly.model.Label;
import com.loopeer.android.apps.gofly.model.Photo;
import com.loopeer.android.apps.gofly.model.types.RelationTab;
import com.loopeer.android.apps.gofly.ui.adapter.AccountHeaderAdapter;
import com.loopeer.android.apps.gofly.ui.adapter.AccountHeaderListener;
import com.loopeer.android.apps.gofly.ui.adapter.BaseGridAdapter;
import com.loopeer.android.apps.gofly.util.AccountHolder;
import com.loopeer.android.apps.gofly.util.AnalyticsUtil;
import com.loopeer.android.apps.gofly.util.AppPreferences;
import com.loopeer.android.apps.gofly.util.PhotoFileUtils;
import com.loopeer.android.apps.gofly.util.ToastUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observable;

public class AccountTabFragment extends BaseFragment implements ListDataProvider<Photo>, AccountHeaderListener {

    /**
     * Stays null until onCreateOptionsMenu runs. updateUnreadDot checks for that, so unread
     * changes that arrive earlier only affect the stored flag until the menu is built.
     */
    private MenuItem mMenuItem;

    /**
     * Created in onCreate and returned from getRecyclerAdapter. It gets this fragment as its
     * AccountHeaderListener, so header and photo callbacks come back to the methods below.
     */
    private AccountHeaderAdapter adapter;

    private RequestCallback<Photo> requestCallback = new RequestCallback<Photo>() {
        @Override
        public void onResponse(ApiResponse<List<Photo>> response) {
            if (response.isSuccessed()) {}
        }

        @Override
        public void onCacheResponse(ApiResponse<List<Photo>> response) {}

        @Override
        public void onError(Throwable throwable) {}

        @Override
        public void onComplete() {}
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adapter = new AccountHeaderAdapter(getContext(), this);
        setHasOptionsMenu(true);
        setListAdapter(new BaseGridAdapter(getContext(), this));
        getListController().setMode("none");
    }

    /**
     * The action calls back into onRefreshEvent from doOnNext. The bare subscribe() only starts
     * the stream and adds no handler of its own.
     */
    private void subscribeRefreshEvent() {
        registerSubscription(RxBus.getInstance()
                .toObservable(AccountRefreshEvent.class)
                .doOnNext(MineRefreshAction.create(this))
                .subscribe());
    }

    void onRefreshEvent(AccountRefreshEvent event) {
        getListController().refresh();
    }

    private void subscribeUnreadEvent() {
        registerSubscription(RxBus.getInstance()
                .toObservable(UnreadChangedEvent.class)
                .doOnNext(MineUnreadAction.create(this))
                .subscribe());
    }

    /**
     * The dot is read from AppPreferences rather than from the event, which is not inspected. So
     * the flag stored before the event is posted decides what is shown.
     */
    void onUnreadEvent(UnreadChangedEvent event) {
        updateUnreadDot();
        getListController().refresh();
    }

    private void subscribeScrollEvent() {
        registerSubscription(RxBus.getInstance()
                .toObservable(TabReselectEvent.class)
                .doOnNext(MineScrollAction.create(this))
                .subscribe());
    }

    /**
     * The null checks let a TabReselectEvent that arrives while there is no list view pass without a
     * crash.
     */
    void scrollToTop(TabReselectEvent event) {
        if (getListController() != null && getListController().getRecyclerView() != null)
            getListController().getRecyclerView().smoothScrollToPosition(0);
    }

    /**
     * On success MineMessageAction passes the Account to onAccountLoaded.
     */
    private void loadData() {
        registerSubscription(ApiClient.request(AccountApi.api.getAccountDetail())
                .doOnNext(MineMessageAction.create(this))
                .subscribe());
    }

    /**
     * The account is stored first, so any photo request made by the refresh reads the new id in
     * requestData. The flag is written before updateUnreadDot reads it. For example,
     * hasReadMessage false stores true and the dot becomes VISIBLE.
     */
    void onAccountLoaded(Account account) {
        AccountHolder.updateAccount(account);
        AppPreferences.setHasUnreadMsg(getActivity(), !account.hasReadMessage);
        updateUnreadDot();
        getListController().refresh();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_simple_list, container, false);
        // Started from onCreateView, so the account is fetched on every view creation, not once
        // per fragment instance.
        loadData();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // These subscriptions are made after onCreateView has already started loadData.
        subscribeRefreshEvent();
        subscribeUnreadEvent();
        subscribeScrollEvent();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_notification,menu);
        // The custom action view replaces the plain menu icon, so its clicks go to the listener
        // set on it instead of to onOptionsItemSelected.
        mMenuItem = menu.findItem(R.id.detail).setActionView(R.layout.view_action_notification);
        mMenuItem.getActionView().setOnClickListener(MineMessageClickListener.create(this));
        // Draws the dot now, because unread updates that arrived before the menu existed could not
        // reach it.
        updateUnreadDot();
    }

    void onMessageClick(View view) {
        AnalyticsUtil.onUserEvent("Mine_Messenge_Click");
        Navigator.openMessageList(getContext());
    }

    private void updateUnreadDot() {
        // Both checks are needed: the menu may not be inflated yet, and the action view is only
        // attached in onCreateOptionsMenu. INVISIBLE, unlike GONE, keeps the dot's space in the
        // layout.
        if (mMenuItem != null && mMenuItem.getActionView() != null)
            mMenuItem.getActionView()
                    .findViewById(R.id.unread_dot)
                    .setVisibility(AppPreferences.hasUnreadMsg(getContext()) ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        super.setupToolbar(toolbar);
        // The navigation icon shows a settings image, and onOptionsItemSelected opens settings for
        // android.R.id.home.
        toolbar.setNavigationIcon(R.drawable.ic_setting);
        toolbar.setTitle("");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                Navigator.openSettings(getContext());
                break;
        }

        // The super call runs for every item, including home after settings has been opened.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public RxListAdapter<Photo> getRecyclerAdapter() {
        return adapter;
    }

    @Override
    public Observable<ApiResponse<List<Photo>>> requestData(String nextId, String limit) {
        // With no stored account the user id is passed as null. nextId and limit are passed
        // through unchanged for paging.
        return PhotoApi.api.getPhotoList(AccountHolder.getAccount() == null ?
                null : AccountHolder.getAccount().id, nextId, limit);
    }

    @Override
    public int getHeaderCount() {
        return 1;
    }

    @Override
    public void onHeaderItemClick(View v) {
        // Ids not listed here are ignored.
        switch (v.getId()) {
            case R.id.item_personal_info:
                Navigator.startEditInfo(getContext());
                break;
            case R.id.item_sport:
                AnalyticsUtil.onUserEvent("Mine_Sports_Click");
                Navigator.openSportRecord(getContext());
                break;
            case R.id.item_label:
                AnalyticsUtil.onUserEvent("Mine_Labels_Click");
                Navigator.openLabelList(getContext());
                break;
            case R.id.item_follow:
                AnalyticsUtil.onUserEvent("Mine_Followers_Click");
                Navigator.openUserList(getContext(), RelationTab.FOLLOW, null);
                break;
            case R.id.item_fan:
                AnalyticsUtil.onUserEvent("Mine_Fans_Click");
                Navigator.openUserList(getContext(), RelationTab.FAN, null);
                break;
        }
    }

    @Override
    public void onUserSelected(Account account) {
        AnalyticsUtil.onUserEvent("Mine_Portrait_Click");
    }

    @Override
    public void onLabelSelected(Label label) {
        AnalyticsUtil.onTagEvent("Mine_Label_Click", label.id);
        Navigator.openLabelInfoFlow(getContext(), label);
    }

    @Override
    public void onLikeChanged(CheckBox box, Photo photo, boolean isChecked) {
        AnalyticsUtil.onFeedEvent("Mine_Like_Click", photo.id);
        // The count is changed and shown locally before the request. The same starPhoto call is
        // sent for both checking and unchecking.
        if (isChecked) photo.star();
        else photo.unStar();
        box.setText(String.valueOf(photo.starCount));
        registerSubscription(ApiClient.request(LabelApi.api.starPhoto(photo.id)).subscribe());
    }

    @Override
    public void onAddLabelClick(Photo photo) {
        AnalyticsUtil.onFeedEvent("Mine_AddLabel_Click", photo.id);
        // Request code 1003 is matched in onActivityResult to refresh the list after labels are
        // added.
        Navigator.openLabelInputForResult(this, photo, 1003);
    }

    //SimpleDraweeView not used
    @Override
    public void onPhotoLongClick(SimpleDraweeView draweeView, Photo photo) {
        // The dialog items come from the string array resource, and their positions 0, 1 and 2
        // pick the branches of onLongClickAction.
        new AlertDialog.Builder(getContext()).setItems(R.array.photo_account_long_click, MineLongClickListener.create(this, photo)).show();
    }

    void onLongClickAction(Photo photo, DialogInterface dialog, int which) {
        // which is the tapped item's position: 0 downloads and saves the image, 1 deletes the
        // photo on the server, and 2 closes the dialog.
        switch (which) {
            case 0:
                AnalyticsUtil.onFeedEvent("Mine_Save_Click", photo.id);
                // This request uses a Retrofit Callback and is not passed to registerSubscription
                // like the Rx requests.
                FileApi.api.downloadFile(photo.image).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            // A successful HTTP response can still fail to save, and that case
                            // shows a different toast from a non-2xx response.
                            if (!PhotoFileUtils.saveResponseBody(getContext(), response.body())) {
                                ToastUtil.showToast("图片保存失败");
                            }
                        } else {
                            ToastUtil.showToast("图片下载失败: " + response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Log.e("TAG", "error: " + t.getMessage());
                        ToastUtil.showToast("图片下载失败: " + t.getMessage());
                    }
                });
                break;
            case 1:
                AnalyticsUtil.onFeedEvent("Mine_Delete_Click", photo.id);
                // Success refreshes the list through onDeleteSuccess. Errors go to the static
                // onDeleteFailure, which needs no fragment.
                registerSubscription(ApiClient.request(PhotoApi.api.deletePhoto(photo.id))
                        .subscribe(MineDeleteSuccessAction.create(this), MineDeleteErrorAction.create()));
                break;
            case 2:
                dialog.dismiss();
                break;
        }
    }

    void onDeleteSuccess(Void aVoid) {
        ToastUtil.showToast("删除成功");
        getListController().refresh();
    }

    /**
     * Static, so the shared MineDeleteErrorAction instance can call it without holding a fragment.
     */
    static void onDeleteFailure(Throwable throwable) {
        ToastUtil.showToast("删除失败");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the label input screen refreshes the list; any other result
        // leaves it as is.
        if (resultCode == Activity.RESULT_OK && requestCode == 1003) {
            getListController().refresh();
        }
    }
}
