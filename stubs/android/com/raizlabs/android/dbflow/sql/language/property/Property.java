// Stand-in for DBFlow's Property (com.raizlabs.android.dbflow.sql.language.property.Property): a typed column
// that builds conditions.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.Condition;

public class Property<T> implements IProperty {

    private final Class<?> table;
    private final String columnName;

    public Property(Class<?> table, String columnName) {
        this.table = table;
        this.columnName = columnName;
    }

    @Override
    public String getQuery() {
        return "`" + columnName + "`";
    }

    public Condition eq(T value) {
        return Condition.column(getQuery()).eq(value);
    }
}
