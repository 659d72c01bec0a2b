// Stand-in for DBFlow's From (com.raizlabs.android.dbflow.sql.language.From): SELECT ... FROM the model's table.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.queriable.AsyncQuery;
import com.raizlabs.android.dbflow.sql.queriable.BaseModelQueriable;

import java.util.Arrays;
import java.util.List;

public class From<TModel> extends BaseModelQueriable<TModel> {

    private final Select select;

    From(Select select, Class<TModel> table) {
        super(table);
        this.select = select;
    }

    public Where<TModel> where(SQLCondition... conditions) {
        return new Where<>(this, Arrays.asList(conditions));
    }

    public AsyncQuery<TModel> async() {
        return new AsyncQuery<>(this);
    }

    @Override
    public String getQuery(List<String> args) {
        return select.getQuery() + " FROM " + FlowManager.getModelAdapter(getTable()).getTableName();
    }
}
