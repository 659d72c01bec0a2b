// Stand-in for DBFlow's DatabaseStatement (com.raizlabs.android.dbflow.structure.database.DatabaseStatement):
// a compiled statement with 1-based parameters.
package com.raizlabs.android.dbflow.structure.database;

public interface DatabaseStatement {

    void bindString(int index, String s);

    void bindLong(int index, long aLong);

    void bindNull(int index);

    long executeInsert();

    long simpleQueryForLong();

    void close();
}
