// Stand-in for DBFlow's DatabaseWrapper (com.raizlabs.android.dbflow.structure.database.DatabaseWrapper):
// the open database that queries and statements run on.
package com.raizlabs.android.dbflow.structure.database;

import android.content.ContentValues;
import android.database.Cursor;

public interface DatabaseWrapper {

    void execSQL(String query);

    DatabaseStatement compileStatement(String rawQuery);

    Cursor rawQuery(String query, String[] selectionArgs);

    long updateWithOnConflict(String tableName, ContentValues contentValues, String where, String[] whereArgs,
                              int conflictAlgorithm);

    int delete(String tableName, String whereClause, String[] whereArgs);
}
