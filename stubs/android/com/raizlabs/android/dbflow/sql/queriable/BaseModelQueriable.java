// Stand-in for DBFlow's BaseModelQueriable (com.raizlabs.android.dbflow.sql.queriable.BaseModelQueriable):
// a query over one model's table that reads rows into models.
package com.raizlabs.android.dbflow.sql.queriable;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseModelQueriable<TModel> {

    private final Class<TModel> table;

    protected BaseModelQueriable(Class<TModel> table) {
        this.table = table;
    }

    public Class<TModel> getTable() {
        return table;
    }

    /** The SQL with a placeholder for each value; the values are appended to args in order. */
    public abstract String getQuery(List<String> args);

    public Cursor query(DatabaseWrapper wrapper) {
        List<String> args = new ArrayList<>();
        String query = getQuery(args);
        return wrapper.rawQuery(query, args.toArray(new String[0]));
    }

    public List<TModel> queryList(DatabaseWrapper wrapper) {
        ModelAdapter<TModel> modelAdapter = FlowManager.getModelAdapter(table);
        List<TModel> models = new ArrayList<>();
        Cursor cursor = query(wrapper);
        try {
            while (cursor.moveToNext()) {
                TModel model = modelAdapter.newInstance();
                modelAdapter.loadFromCursor(cursor, model);
                models.add(model);
            }
        } finally {
            cursor.close();
        }
        return models;
    }
}
