// Stand-in for DBFlow's ModelAdapter (com.raizlabs.android.dbflow.structure.ModelAdapter): maps one model class
// onto its table; the subclass gives the SQL and the bindings, this class runs them on SQLite.
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.annotation.ConflictAction;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

public abstract class ModelAdapter<TModel> {

    private final DatabaseDefinition databaseDefinition;

    public ModelAdapter(DatabaseDefinition databaseDefinition) {
        this.databaseDefinition = databaseDefinition;
    }

    public abstract Class<TModel> getModelClass();

    /** The table name, quoted as the SQL uses it. */
    public abstract String getTableName();

    public abstract String getInsertStatementQuery();

    public abstract String getCreationQuery();

    public ConflictAction getInsertOnConflictAction() {
        return ConflictAction.ABORT;
    }

    public abstract TModel newInstance();

    public abstract ConditionGroup getPrimaryConditionClause(TModel model);

    public abstract void bindToContentValues(ContentValues contentValues, TModel model);

    public abstract void loadFromCursor(Cursor cursor, TModel model);

    public abstract void bindToInsertStatement(DatabaseStatement statement, TModel model, int start);

    public abstract boolean exists(TModel model, DatabaseWrapper wrapper);

    public DatabaseDefinition getDatabaseDefinition() {
        return databaseDefinition;
    }

    public boolean exists(TModel model) {
        return exists(model, databaseDefinition.getWritableDatabase());
    }

    public void load(TModel model) {
        load(model, databaseDefinition.getWritableDatabase());
    }

    /** Fills the model from its row, found by the primary condition; leaves it as it is when there is none. */
    public void load(TModel model, DatabaseWrapper wrapper) {
        Cursor cursor = SQLite.select().from(getModelClass()).where(getPrimaryConditionClause(model)).query(wrapper);
        try {
            if (cursor.moveToFirst()) {
                loadFromCursor(cursor, model);
            }
        } finally {
            cursor.close();
        }
    }

    public boolean save(TModel model) {
        return save(model, databaseDefinition.getWritableDatabase());
    }

    /** Updates the row when it exists, inserts it otherwise. */
    public boolean save(TModel model, DatabaseWrapper wrapper) {
        boolean saved = exists(model, wrapper);
        if (saved) {
            saved = update(model, wrapper);
        }
        if (!saved) {
            saved = insert(model, wrapper) > -1;
        }
        return saved;
    }

    public long insert(TModel model) {
        return insert(model, databaseDefinition.getWritableDatabase());
    }

    /** Runs the insert statement with the model bound from the first placeholder; returns the row id. */
    public long insert(TModel model, DatabaseWrapper wrapper) {
        // Unlike DBFlow, the returned row id is not written back into the model's auto-increment
        // field, and no model change is notified.
        DatabaseStatement statement = wrapper.compileStatement(getInsertStatementQuery());
        try {
            bindToInsertStatement(statement, model, 0);
            return statement.executeInsert();
        } finally {
            statement.close();
        }
    }

    public boolean update(TModel model) {
        return update(model, databaseDefinition.getWritableDatabase());
    }

    public boolean update(TModel model, DatabaseWrapper wrapper) {
        ContentValues contentValues = new ContentValues();
        bindToContentValues(contentValues, model);
        StringBuilder where = new StringBuilder();
        String[] whereArgs = primaryCondition(model, where);
        return wrapper.updateWithOnConflict(getTableName(), contentValues, where.toString(), whereArgs,
                SQLiteDatabase.CONFLICT_ABORT) != 0;
    }

    public boolean delete(TModel model) {
        return delete(model, databaseDefinition.getWritableDatabase());
    }

    public boolean delete(TModel model, DatabaseWrapper wrapper) {
        // Unlike DBFlow, which after a delete also sets the model's auto-increment field to 0 and
        // notifies listeners when a row was removed.
        StringBuilder where = new StringBuilder();
        String[] whereArgs = primaryCondition(model, where);
        return wrapper.delete(getTableName(), where.toString(), whereArgs) != 0;
    }

    private String[] primaryCondition(TModel model, StringBuilder where) {
        List<String> args = new ArrayList<>();
        getPrimaryConditionClause(model).appendConditionToQuery(where, args);
        return args.toArray(new String[0]);
    }
}
