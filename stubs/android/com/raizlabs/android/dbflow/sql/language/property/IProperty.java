// Stand-in for DBFlow's IProperty (com.raizlabs.android.dbflow.sql.language.property.IProperty): a column of a
// model's table.
package com.raizlabs.android.dbflow.sql.language.property;

public interface IProperty {

    /** The column as it goes into SQL, e.g. {@code `id`}. */
    String getQuery();
}
