// Stand-in for DBFlow's AsyncQuery (com.raizlabs.android.dbflow.sql.queriable.AsyncQuery): runs a query on the
// database's background queue and hands the rows to a callback on the main thread.
package com.raizlabs.android.dbflow.sql.queriable;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.transaction.QueryTransaction;

public class AsyncQuery<TModel> {

    private final BaseModelQueriable<TModel> modelQueriable;
    private QueryTransaction.QueryResultListCallback<TModel> queryResultListCallback;

    public AsyncQuery(BaseModelQueriable<TModel> modelQueriable) {
        this.modelQueriable = modelQueriable;
    }

    public AsyncQuery<TModel> queryListResultCallback(QueryTransaction.QueryResultListCallback<TModel> callback) {
        this.queryResultListCallback = callback;
        return this;
    }

    public void execute() {
        FlowManager.getDatabaseForTable(modelQueriable.getTable())
                .executeTransactionAsync(new QueryTransaction<>(modelQueriable, queryResultListCallback));
    }
}
