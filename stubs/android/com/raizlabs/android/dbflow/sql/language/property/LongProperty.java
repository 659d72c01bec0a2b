// Stand-in for DBFlow's LongProperty (com.raizlabs.android.dbflow.sql.language.property.LongProperty):
// a column holding longs.
package com.raizlabs.android.dbflow.sql.language.property;

/**
 * Unlike DBFlow's, builds no conditions such as eq.
 */
public class LongProperty implements IProperty {

    private final Class<?> table;
    private final String columnName;

    public LongProperty(Class<?> table, String columnName) {
        this.table = table;
        this.columnName = columnName;
    }

    @Override
    public String getQuery() {
        return "`" + columnName + "`";
    }
}
