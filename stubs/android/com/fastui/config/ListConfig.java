// Stands in for the fastui list library (not served by any registry; a small replacement): what a
// list controller is built from - the adapter, the header rows in it, and the request for a page.
package com.fastui.config;

import com.ralmebex.http.ApiResponse;
import com.ralmebex.ui.adapter.RxListAdapter;

import java.util.List;

import rx.Observable;

public interface ListConfig<T> {

    /**
     * Rows the adapter keeps before the items (a header placeholder). A list with header rows
     * shows its own empty state in them, so the controller shows no empty view over it.
     */
    int getHeaderCount();

    /**
     * The adapter the pages go into. Read when the list is attached, so it may be made after the
     * controller.
     */
    RxListAdapter<T> getRecyclerAdapter();

    /**
     * One page of items.
     *
     * @param page     Page number, from "1".
     * @param pageSize Items per page.
     */
    Observable<ApiResponse<List<T>>> requestData(String page, String pageSize);
}
