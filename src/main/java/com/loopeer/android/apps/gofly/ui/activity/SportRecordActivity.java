/*
 * Lists the user's sport records with load-more paging and lets a long press delete one. The base
 * activity's list helper calls requestData for each page and fills the adapter. A deletion calls
 * the server first, then removes the row and lowers the cached sport count.
 */
package com.loopeer.android.apps.gofly.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;

import com.fastui.list.ListDataProvider;
import com.ralmebex.http.ApiResponse;
import com.ralmebex.rx.RxBus;
import com.ralmebex.ui.adapter.RxListAdapter;
import com.loopeer.android.apps.gofly.R;
import com.loopeer.android.apps.gofly.api.ApiClient;
import com.loopeer.android.apps.gofly.api.SportApi;
import com.loopeer.android.apps.gofly.api.AccountApi;
import com.loopeer.android.apps.gofly.event.AccountRefreshEvent;
import com.loopeer.android.apps.gofly.model.Locus;
import com.loopeer.android.apps.gofly.ui.adapter.SportRecordAdapter;
import com.loopeer.android.apps.gofly.ui.widget.InsetDividerItemDecoration;
import com.loopeer.android.apps.gofly.ui.adapter.BaseLoadMoreAdapter;
import com.loopeer.android.apps.gofly.util.AccountHolder;

import java.util.List;

import rx.Observable;

public class SportRecordActivity extends GoFlyBaseActivity implements
        ListDataProvider<Locus>,
        SportRecordAdapter.OnItemLongClickListener {

    private SportRecordAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_simple_list);
        setLoadMoreAdapter(new BaseLoadMoreAdapter(this, this));
        adapter = new SportRecordAdapter(this);
        // The adapter reports long presses back to this activity.
        adapter.setListener(this);

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // Set before super.onPostCreate so the base setup already sees this mode.
        getListHelper().setMode("none");
        super.onPostCreate(savedInstanceState);
        setToolbarTitleRes(R.string.label_sport_record);
        getListHelper().setEmptyText(R.string.empty_text_sport_record);
        getListHelper().getRecyclerView().addItemDecoration(new InsetDividerItemDecoration(this, LinearLayoutManager.VERTICAL));
    }

    @Override
    public int getHeaderCount(){
        return 0;
    }

    @Override
    public RxListAdapter<Locus> getRecyclerAdapter(){
        return adapter;
    }

    @Override
    public Observable<ApiResponse<List<Locus>>> requestData(String page, String pageSize) {
        // The page arguments are not used: the offset is the number of items already shown and the
        // size is fixed at 10, so with 20 rows loaded the next request starts at 20.
        return AccountApi.api.getSportList(
                null,
                adapter.getItems().size(),
                "10");
    }

    @Override
    public void onItemLongClick(Locus locus, int position) {
        // Only the positive button deletes, and it captures the row's position for removal.
        new AlertDialog.Builder(this)
                .setMessage(R.string.dialog_delete_sport_record)
                .setNegativeButton(R.string.common_cancel, null)
                .setPositiveButton(R.string.common_sure, (dialog, which) -> deleteRecord(locus, position, dialog, which))
                .show();
    }

    /* package */ final void deleteRecord(Locus locus, int position, DialogInterface dialog, int which) {
        // The row is removed only after the delete request emits.
        registerSubscription(ApiClient.request(this, SportApi.api.deleteSport(locus.id))
                .doOnNext(aVoid -> removeRecord(position, aVoid))
                .subscribe());
    }

    void removeRecord(int position, Void aVoid) {
        adapter.getItems().remove(position);
        adapter.notifyItemRemoved(position);
        // Rebinds the rows after the removed one so their positions stay current: with 5 rows,
        // removing position 1 leaves 4 and rebinds positions 1 to 3.
        adapter.notifyItemRangeChanged(position, adapter.getItemCount() - position);
        // Keeps the cached count in step and notifies account listeners.
        AccountHolder.getAccount().sportCount -= 1;
        RxBus.getInstance().send(AccountRefreshEvent.INSTANCE);
    }
}
