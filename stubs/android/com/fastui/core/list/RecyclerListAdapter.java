// Stands in for the fastui list library (not served by any registry; a small replacement): the
// list controller - pull to refresh, paging, load more at the end of the list and an empty view.
package com.fastui.core.list;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.fastui.config.ListConfig;
import com.ralmebex.http.ApiResponse;
import com.ralmebex.ui.adapter.RecyclerAdapter;
import com.ralmebex.ui.adapter.RxListAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the pages of a ListConfig into its adapter and runs the views of layout_simple_list
 * (swipe_refresh, recycler_view, empty_view). The host calls attach(View) once those views exist
 * and the provider has its adapter, refresh() for the first page, and detach() when the views go.
 */
public class RecyclerListAdapter<T> {

    private static final int PAGE_SIZE = 10;

    /**
     * The mode that turns the pull-to-refresh gesture off; refresh() still works.
     */
    private static final String MODE_NONE = "none";

    private final Context context;
    private final ListConfig<T> config;
    private final PageData<T> pageData = new PageData<>();

    private String mode;
    private int emptyTextRes;

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private StateView stateView;

    private Subscription request;
    private boolean loading;
    private boolean hasMore;
    private boolean loadMoreEnabled;

    public RecyclerListAdapter(Context context, ListConfig<T> config) {
        this.context = context;
        this.config = config;
    }

    /**
     * Takes the list views from root, the layout_simple_list of the host.
     */
    public void attach(View root) {
        refreshLayout = (SwipeRefreshLayout) root.findViewById(viewId("swipe_refresh"));
        recyclerView = (RecyclerView) root.findViewById(viewId("recycler_view"));
        stateView = new StateView(refreshLayout, (TextView) root.findViewById(viewId("empty_view")));

        recyclerView.setLayoutManager(createLayoutManager(context));
        recyclerView.setAdapter(config.getRecyclerAdapter());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (loadMoreEnabled && !loading && isScrolledToEnd(view)) {
                    loadPage(pageData.getPage() + 1);
                }
            }
        });
        refreshLayout.setOnRefreshListener(this::refresh);
        refreshLayout.setEnabled(!MODE_NONE.equals(mode));
        if (emptyTextRes != 0) {
            stateView.setEmptyText(emptyTextRes);
        }
        stateView.showContent();
    }

    /**
     * Drops the page request in flight.
     */
    public void detach() {
        if (request != null) {
            request.unsubscribe();
            request = null;
        }
        loading = false;
    }

    protected RecyclerView.LayoutManager createLayoutManager(Context context) {
        return new LinearLayoutManager(context);
    }

    private int viewId(String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    private static boolean isScrolledToEnd(RecyclerView view) {
        int last = ((LinearLayoutManager) view.getLayoutManager()).findLastVisibleItemPosition();
        return last >= view.getAdapter().getItemCount() - 1;
    }

    /**
     * "none" turns the pull-to-refresh gesture off; any other mode leaves it on.
     */
    public void setMode(String mode) {
        this.mode = mode;
        if (refreshLayout != null) {
            refreshLayout.setEnabled(!MODE_NONE.equals(mode));
        }
    }

    /**
     * Loads page 1 again, in place of what the list holds, with the spinner up.
     */
    public void refresh() {
        stateView.showProgress();
        loadPage(1);
    }

    private void loadPage(int page) {
        if (request != null) {
            request.unsubscribe();
        }
        loading = true;
        request = config.requestData(String.valueOf(page), String.valueOf(PAGE_SIZE))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onPageLoaded(page, response), this::onPageFailed);
    }

    private void onPageLoaded(int page, ApiResponse<List<T>> response) {
        request = null;
        loading = false;
        if (!response.isSuccessed()) {
            onRefreshFinished();
            Toast.makeText(context, response.mMsg, Toast.LENGTH_SHORT).show();
            return;
        }
        List<T> items = response.mData != null ? response.mData : Collections.<T>emptyList();
        RxListAdapter<T> adapter = config.getRecyclerAdapter();
        List<T> loaded = new ArrayList<>();
        if (page > 1) {
            // A next page follows what the list holds now, header rows left out, so rows the
            // screen removed stay removed.
            List<T> held = adapter.getItems();
            loaded.addAll(held.subList(config.getHeaderCount(), held.size()));
        }
        loaded.addAll(items);
        pageData.update(page, loaded, response.mTotalSize);
        // More remain while the total is not reached or, with no total, while pages come full.
        int pageSize = response.mPageSize > 0 ? response.mPageSize : PAGE_SIZE;
        hasMore = response.mTotalSize > 0
                ? loaded.size() < response.mTotalSize
                : items.size() >= pageSize;
        // A copy, because an adapter may put its header placeholder into the list it is given.
        adapter.onItemsReceived(new ArrayList<>(loaded));
        onLoadSuccess();
        if (loaded.isEmpty() && config.getHeaderCount() == 0) {
            stateView.showEmpty();
        } else {
            stateView.showContent();
        }
    }

    private void onPageFailed(Throwable throwable) {
        request = null;
        loading = false;
        onRefreshFinished();
    }

    /**
     * Called when a load has ended; stops the spinner.
     */
    public void onRefreshFinished() {
        hideProgress();
    }

    /**
     * Called after a page has gone into the adapter: ends the refresh and keeps load more on
     * while more items remain.
     */
    public void onLoadSuccess() {
        onRefreshFinished();
        if (hasMore) {
            enableLoadMore();
        } else {
            disableLoadMore();
        }
    }

    public void hideProgress() {
        stateView.hideProgress();
    }

    public StateView getStateView() {
        return stateView;
    }

    public PageData<T> getPageData() {
        return pageData;
    }

    /**
     * Shows the load-more footer; the next page loads when the list is scrolled to its end.
     */
    public void enableLoadMore() {
        loadMoreEnabled = true;
        setFooterVisible(true);
    }

    public void disableLoadMore() {
        loadMoreEnabled = false;
        setFooterVisible(false);
    }

    private void setFooterVisible(boolean visible) {
        RxListAdapter<T> adapter = config.getRecyclerAdapter();
        // Only a RecyclerAdapter has a load-more footer.
        if (adapter instanceof RecyclerAdapter) {
            ((RecyclerAdapter<T>) adapter).setFooterVisible(visible);
        }
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * The text of the empty view, shown when a list without header rows gets no items.
     */
    public void setEmptyText(int resId) {
        emptyTextRes = resId;
        if (stateView != null) {
            stateView.setEmptyText(resId);
        }
    }

    /**
     * The adapter's live list, header rows included.
     */
    public List<T> getItems() {
        return config.getRecyclerAdapter().getItems();
    }

    public void notifyDataChanged() {
        config.getRecyclerAdapter().notifyDataSetChanged();
    }
}
