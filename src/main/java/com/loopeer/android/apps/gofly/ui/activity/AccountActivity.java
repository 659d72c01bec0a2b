/*
 * Runs the signed-in user's page as a list. onCreate builds an AccountHeaderAdapter, which
 * getRecyclerAdapter hands out, and sets a BaseGridAdapter as the load-more adapter. It then
 * subscribes to AccountRefreshEvent before fetching the account. Photos are paged through
 * requestData for the signed-in account id, with one header row above them. Header clicks, label
 * taps, likes and long presses come back through AccountHeaderListener, while the separate
 * callback classes reach private code through the static members near the end. The list reloads
 * after a refresh event, a confirmed photo delete, or a RESULT_OK from label input.
 */
package com.loopeer.android.apps.gofly.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fastui.list.ListDataProvider;
import com.ralmebex.http.ApiResponse;
import com.ralmebex.rx.RxBus;
import com.ralmebex.ui.adapter.RxListAdapter;
import com.loopeer.android.apps.gofly.Navigator;
import com.loopeer.android.apps.gofly.R;
import com.loopeer.android.apps.gofly.api.AccountApi;
import com.loopeer.android.apps.gofly.api.ApiClient;
import com.loopeer.android.apps.gofly.api.FileApi;
import com.loopeer.android.apps.gofly.api.LabelApi;
import com.loopeer.android.apps.gofly.api.PhotoApi;
import com.loopeer.android.apps.gofly.event.AccountRefreshEvent;
import com.loopeer.android.apps.gofly.model.Account;
import com.loopeer.android.apps.gofly.model.Label;
import com.loopeer.android.apps.gofly.model.Photo;
import com.loopeer.android.apps.gofly.model.types.RelationTab;
import com.loopeer.android.apps.gofly.ui.adapter.AccountHeaderAdapter;
import com.loopeer.android.apps.gofly.ui.adapter.AccountHeaderListener;
import com.loopeer.android.apps.gofly.ui.adapter.BaseGridAdapter;
import com.loopeer.android.apps.gofly.util.AccountHolder;
import com.loopeer.android.apps.gofly.util.PhotoFileUtils;
import com.loopeer.android.apps.gofly.util.ToastUtil;

import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import rx.Observable;

/**
 * The signed-in user's own page: the account header and the user's photos under it, as on the
 * account tab. A long press on a photo offers save, delete and dismiss.
 */
public class AccountActivity extends GoFlyBaseActivity
        implements ListDataProvider<Photo>, AccountHeaderListener {

    /**
     * Built with this activity as both arguments, and getRecyclerAdapter returns it every time, so
     * the list always gets the same instance.
     */
    private AccountHeaderAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_simple_list);
        adapter = new AccountHeaderAdapter(this, this);
        setLoadMoreAdapter(new BaseGridAdapter(this, this));
        getListHelper().setMode("none");

        // The refresh subscription is made before the account request starts, so the event sent
        // when the fetched account is stored finds a subscriber.
        subscribeRefreshEvent();
        loadAccount();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        showBackArrow(R.drawable.ic_arrow_back);
    }

    /**
     * The account's counts change elsewhere (follows, runs, labels); the page reloads then.
     */
    private void subscribeRefreshEvent() {
        registerSubscription(RxBus.getInstance()
                .toObservable(AccountRefreshEvent.class)
                .doOnNext(AccountRefreshCallback.create(this))
                .subscribe());
    }

    /**
     * Stores the fetched account; storing it sends AccountRefreshEvent, which reloads the page.
     */
    private void loadAccount() {
        // request() turns a failed fetch into a toast and an empty result, so on failure nothing
        // is stored and the title stays unset. A 401 answer logs out through Navigator.forceLogout
        // instead of showing a toast.
        registerSubscription(ApiClient.request(AccountApi.api.getAccountDetail())
                .doOnNext(StoreAccountCallback.getInstance())
                .subscribe(AccountLoadedCallback.create(this)));
    }

    private void onAccountLoaded(Account account) {
        setToolbarTitle(account.getNickname());
    }

    @Override
    public int getHeaderCount() {
        // Counts one header row, so photo positions in the list start after it.
        return 1;
    }

    @Override
    public RxListAdapter<Photo> getRecyclerAdapter() {
        return adapter;
    }

    @Override
    public Observable<ApiResponse<List<Photo>>> requestData(String page, String pageSize) {
        // page and pageSize go to the api as given. The account id is read from AccountHolder on
        // each request, not stored here.
        return PhotoApi.api.getPhotoList(AccountHolder.getAccount().id, page, pageSize);
    }

    @Override
    public void onHeaderItemClick(View v) {
        // Views with any other id are ignored.
        switch (v.getId()) {
            case R.id.item_personal_info:
                Navigator.startEditInfo(this);
                break;
            case R.id.item_sport:
                Navigator.openSportRecord(this);
                break;
            case R.id.item_label:
                Navigator.openLabelList(this);
                break;
            case R.id.item_follow:
                Navigator.openUserList(this, RelationTab.FOLLOW, null);
                break;
            case R.id.item_fan:
                Navigator.openUserList(this, RelationTab.FAN, null);
                break;
        }
    }

    @Override
    public void onUserSelected(Account account) {
    }

    @Override
    public void onLabelSelected(Label label) {
        Navigator.openLabelInfoFlow(this, label);
    }

    @Override
    public void onLikeChanged(CheckBox box, Photo photo, boolean isChecked) {
        // The star count changes and is shown before the server answers. The same starPhoto call
        // is sent whether the box was checked or unchecked, and a failed call only shows a toast.
        if (isChecked) photo.star();
        else photo.unStar();
        box.setText(String.valueOf(photo.starCount));
        registerSubscription(ApiClient.request(LabelApi.api.starPhoto(photo.id)).subscribe());
    }

    @Override
    public void onAddLabelClick(Photo photo) {
        // 1003 must match the check in onActivityResult, which refreshes the list on RESULT_OK.
        Navigator.openLabelInputForResult(this, photo, 1003);
    }

    @Override
    public void onPhotoLongClick(SimpleDraweeView draweeView, Photo photo) {
        // Item order in R.array.photo_account_long_click: 0 save, 1 delete, 2 dismiss.
        new AlertDialog.Builder(this)
                .setItems(R.array.photo_account_long_click, AccountPhotoMenuListener.create(this, photo))
                .show();
    }

    private void onLongClickAction(Photo photo, DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                // Retrofit's enqueue runs the download off the main thread and, on Android,
                // delivers onResponse or onFailure on the main thread, where the toasts are shown.
                FileApi.api.downloadFile(photo.image).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // isSuccessful is true only for HTTP codes 200 to 299. Any other code
                        // shows the server's status message instead of saving.
                        if (response.isSuccessful()) {
                            if (!PhotoFileUtils.saveResponseBody(AccountActivity.this, response.body())) {
                                ToastUtil.showToast("图片保存失败");
                            }
                        } else {
                            ToastUtil.showToast("图片下载失败: " + response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Network failures and failures reading the answer land here rather than
                        // in onResponse.
                        Log.e("TAG", "error: " + t.getMessage());
                        ToastUtil.showToast("图片下载失败: " + t.getMessage());
                    }
                });
                break;
            case 1:
                // On success the list refreshes; on failure only a toast shows.
                registerSubscription(ApiClient.request(PhotoApi.api.deletePhoto(photo.id))
                        .subscribe(AccountPhotoDeletedCallback.create(this), AccountPhotoDeleteErrorCallback.getInstance()));
                break;
            case 2:
                // Dismiss closes the dialog without acting on the photo.
                dialog.dismiss();
                break;
        }
    }

    private void onDeleteSuccess() {
        ToastUtil.showToast("删除成功");
        // Refreshing reloads the photo pages, so the deleted photo disappears.
        getListHelper().refresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: a cancelled label input, or a result for another request code,
        // leaves the list as it is.
        if (resultCode == RESULT_OK && requestCode == 1003) {
            getListHelper().refresh();
        }
    }

    // Members the callback classes call
    static void onLongClickAction(AccountActivity activity, Photo photo, DialogInterface dialog, int which) {
        // The callback classes cannot call the private methods, so these package-level static
        // members forward to them with the activity each callback captured.
        activity.onLongClickAction(photo, dialog, which);
    }

    static void handleError(Throwable throwable) {
        ToastUtil.showToast("删除失败");
    }

    static void handleObject(AccountActivity activity, Object event) {
        // The event value is ignored, so any AccountRefreshEvent, however it was sent, reloads the
        // photo list.
        activity.getListHelper().refresh();
    }

    static void handleRecord(AccountActivity activity, Account account) {
        activity.onAccountLoaded(account);
    }

    static void handleVoid(AccountActivity activity, Void result) {
        // Reached with null, the only Void value, after a delete whose answer was a success.
        activity.onDeleteSuccess();
    }

    /**
     * The data of an ApiResponse.
     */
    static Object extractData(Object response) {
        return ((ApiResponse) response).mData;
    }
}
