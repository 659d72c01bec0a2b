// Stand-in for DBFlow's Where (com.raizlabs.android.dbflow.sql.language.Where): a query with a WHERE clause.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.queriable.BaseModelQueriable;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

public class Where<TModel> extends BaseModelQueriable<TModel> {

    private final From<TModel> from;
    private final List<SQLCondition> conditions;

    Where(From<TModel> from, List<SQLCondition> conditions) {
        super(from.getTable());
        this.from = from;
        this.conditions = conditions;
    }

    @Override
    public String getQuery(List<String> args) {
        // Appends WHERE even when there are no conditions; DBFlow's Where leaves the keyword out
        // when its condition group is empty.
        StringBuilder query = new StringBuilder(from.getQuery(args)).append(" WHERE ");
        for (int i = 0; i < conditions.size(); i++) {
            if (i > 0) {
                query.append(" AND ");
            }
            conditions.get(i).appendConditionToQuery(query, args);
        }
        return query.toString();
    }

    /** True when the query's first value is above 0: for selectCountOf(), when some row matches. */
    public boolean hasData(DatabaseWrapper wrapper) {
        List<String> args = new ArrayList<>();
        DatabaseStatement statement = wrapper.compileStatement(getQuery(args));
        try {
            for (int i = 0; i < args.size(); i++) {
                if (args.get(i) != null) {
                    statement.bindString(i + 1, args.get(i));
                } else {
                    statement.bindNull(i + 1);
                }
            }
            return statement.simpleQueryForLong() > 0;
        } finally {
            statement.close();
        }
    }
}
