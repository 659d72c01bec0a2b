// Stands in for the fastui list library (not served by any registry; a small replacement): the
// items a list controller holds, the last page it loaded and the total the server reported.
package com.fastui.core.list;

import java.util.ArrayList;
import java.util.List;

public class PageData<T> {

    private final List<T> items = new ArrayList<>();
    private int page;
    private int totalCount;

    /**
     * The items the list holds, without the adapter's header rows.
     */
    public List<T> getItems() {
        return items;
    }

    /**
     * The total_size of the last answer.
     */
    public int getTotalCount() {
        return totalCount;
    }

    int getPage() {
        return page;
    }

    void update(int page, List<T> items, int totalCount) {
        this.items.clear();
        this.items.addAll(items);
        this.page = page;
        this.totalCount = totalCount;
    }
}
