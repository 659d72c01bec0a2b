// Stand-in for DBFlow's Select (com.raizlabs.android.dbflow.sql.language.Select): the SELECT part of a query.
package com.raizlabs.android.dbflow.sql.language;

public class Select {

    private final String projection;

    Select(String projection) {
        this.projection = projection;
    }

    public <TModel> From<TModel> from(Class<TModel> table) {
        return new From<>(this, table);
    }

    String getQuery() {
        return "SELECT " + projection;
    }
}
