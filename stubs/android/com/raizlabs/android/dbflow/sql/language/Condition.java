// Stand-in for DBFlow's Condition (com.raizlabs.android.dbflow.sql.language.Condition): one column compared
// with one value.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public class Condition implements SQLCondition {

    private final String columnQuery;
    private String operation;
    private Object value;

    private Condition(String columnQuery) {
        this.columnQuery = columnQuery;
    }

    /** columnQuery is the column as it goes into the SQL, e.g. {@code `id`}. */
    public static Condition column(String columnQuery) {
        return new Condition(columnQuery);
    }

    public Condition eq(Object value) {
        this.operation = "=";
        this.value = value;
        return this;
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<String> args) {
        query.append(columnQuery).append(operation).append('?');
        args.add(value != null ? String.valueOf(value) : null);
    }
}
