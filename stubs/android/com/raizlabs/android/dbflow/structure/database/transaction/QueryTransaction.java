// Stand-in for DBFlow's QueryTransaction
// (com.raizlabs.android.dbflow.structure.database.transaction.QueryTransaction): reads a query's rows
// and delivers them to its callback on the main thread.
package com.raizlabs.android.dbflow.structure.database.transaction;

import android.os.Handler;
import android.os.Looper;

import com.raizlabs.android.dbflow.sql.queriable.BaseModelQueriable;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.List;

public class QueryTransaction<TResult> {

    public interface QueryResultListCallback<TResult> {
        void onListQueryResult(QueryTransaction transaction, List<TResult> tResult);
    }

    private final BaseModelQueriable<TResult> modelQueriable;
    private final QueryResultListCallback<TResult> queryResultListCallback;

    public QueryTransaction(BaseModelQueriable<TResult> modelQueriable,
                            QueryResultListCallback<TResult> queryResultListCallback) {
        this.modelQueriable = modelQueriable;
        this.queryResultListCallback = queryResultListCallback;
    }

    /** Runs the query on the calling thread; the callback, if any, runs on the main thread. */
    public void execute(DatabaseWrapper wrapper) {
        final List<TResult> result = modelQueriable.queryList(wrapper);
        if (queryResultListCallback != null) {
            new Handler(Looper.getMainLooper()).post(
                    () -> queryResultListCallback.onListQueryResult(QueryTransaction.this, result));
        }
    }
}
