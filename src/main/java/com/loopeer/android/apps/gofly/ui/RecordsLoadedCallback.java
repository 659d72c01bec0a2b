/*
 * Carries the list from the asynchronous Locus query to MainActivity.onRecordsLoaded unchanged,
 * and keeps a reference to the activity that created it.
 */
package com.loopeer.android.apps.gofly.ui;

import com.raizlabs.android.dbflow.structure.database.transaction.QueryTransaction;

import java.util.List;

final class RecordsLoadedCallback implements QueryTransaction.QueryResultListCallback {
    private final MainActivity activity;

    private RecordsLoadedCallback(MainActivity activity) {
        this.activity = activity;
    }

    public static QueryTransaction.QueryResultListCallback create(MainActivity activity) {
        return new RecordsLoadedCallback(activity);
    }

    @Override
    public void onListQueryResult(QueryTransaction transaction, List tResult) {
        activity.onRecordsLoaded(transaction, tResult);
    }
}
