// Stand-in for DBFlow's IntProperty (com.raizlabs.android.dbflow.sql.language.property.IntProperty):
// a column holding ints.
package com.raizlabs.android.dbflow.sql.language.property;

/**
 * Unlike DBFlow's, builds no conditions such as eq.
 */
public class IntProperty implements IProperty {

    private final Class<?> table;
    private final String columnName;

    public IntProperty(Class<?> table, String columnName) {
        this.table = table;
        this.columnName = columnName;
    }

    @Override
    public String getQuery() {
        return "`" + columnName + "`";
    }
}
