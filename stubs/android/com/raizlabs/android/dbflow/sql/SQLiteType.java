// Stand-in for DBFlow's SQLiteType (com.raizlabs.android.dbflow.sql.SQLiteType): SQLite column types.
package com.raizlabs.android.dbflow.sql;

public enum SQLiteType {
    INTEGER, REAL, TEXT, BLOB
}
