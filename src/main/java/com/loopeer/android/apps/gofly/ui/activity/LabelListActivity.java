/*
 * Lists the followed labels for the signed-in account's id and keeps each row's follow box in step
 * with LabelWrapper events from the RxBus. onCreate builds the adapter before subscribing, since
 * events read its items. The ListDataProvider methods hand over the adapter and fetch each page.
 */
package com.loopeer.android.apps.gofly.ui.activity;

import android.os.Bundle;

import com.fastui.list.ListDataProvider;
import com.ralmebex.http.ApiResponse;
import com.ralmebex.rx.RxBus;
import com.ralmebex.ui.adapter.RxListAdapter;
import com.loopeer.android.apps.gofly.R;
import com.loopeer.android.apps.gofly.api.AccountApi;
import com.loopeer.android.apps.gofly.event.LabelWrapper;
import com.loopeer.android.apps.gofly.model.Label;
import com.loopeer.android.apps.gofly.ui.adapter.LabelAdapter;
import com.loopeer.android.apps.gofly.util.AccountHolder;

import java.util.List;

import rx.Observable;

/**
 * The labels the signed-in account follows, each with its follow box; a row opens the label's
 * page.
 */
public class LabelListActivity extends GoFlyBaseActivity implements ListDataProvider<Label> {

    private LabelAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_simple_list);
        adapter = new LabelAdapter(this);

        // Kept with the activity's registered subscriptions, so events reach this screen only
        // while it holds them.
        registerSubscription(RxBus.getInstance().toObservable(LabelWrapper.class)
                .subscribe(LabelEventCallback.create(this)));
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        showBackArrow(R.drawable.ic_arrow_back);
        setToolbarTitleRes(R.string.label_label_list);
        getListHelper().setEmptyText(R.string.empty_label);
    }

    /**
     * A label's follow state changed on another screen: its row shows the new state.
     */
    private void onLabelChanged(LabelWrapper wrapper) {
        List<Label> list = adapter.getItems();
        // Rows match on label id, and only the first match changes. With no match, the label isn't
        // among the loaded rows and nothing changes. The item is changed in place, so
        // notifyItemChanged redraws just that row.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).id.equals(wrapper.getLabel().id)) {
                list.get(i).isFollow = wrapper.getLabel().isFollow;
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public int getHeaderCount() {
        // No header rows come before the items.
        return 0;
    }

    @Override
    public RxListAdapter<Label> getRecyclerAdapter() {
        return adapter;
    }

    @Override
    public Observable<ApiResponse<List<Label>>> requestData(String page, String pageSize) {
        // The account id is read again on each page request.
        return AccountApi.api.getLabelList(AccountHolder.getAccount().id, page, pageSize);
    }

    // Accessors for the callback classes
    static void onLabelChanged(LabelListActivity activity, LabelWrapper wrapper) {
        // A package-level static bridge, so callback classes can reach the private handler.
        activity.onLabelChanged(wrapper);
    }
}
