// Stand-in for DBFlow's DatabaseDefinition (com.raizlabs.android.dbflow.config.DatabaseDefinition): one
// SQLite database file, its model adapters and migrations, opened through SQLiteOpenHelper.
package com.raizlabs.android.dbflow.config;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.sql.migration.Migration;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.AndroidDatabase;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.QueryTransaction;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class DatabaseDefinition {

    private final Map<Class<?>, ModelAdapter> modelAdapters = new LinkedHashMap<>();
    private final Map<Integer, List<Migration>> migrationMap = new TreeMap<>();
    private SQLiteOpenHelper openHelper;
    private ExecutorService transactionQueue;

    public abstract String getDatabaseName();

    public abstract int getDatabaseVersion();

    public String getDatabaseFileName() {
        return getDatabaseName() + ".db";
    }

    protected <T> void addModelAdapter(ModelAdapter<T> modelAdapter, DatabaseHolder holder) {
        holder.putDatabaseForTable(modelAdapter.getModelClass(), this);
        modelAdapters.put(modelAdapter.getModelClass(), modelAdapter);
    }

    protected void addMigration(int version, Migration migration) {
        List<Migration> migrations = migrationMap.get(version);
        if (migrations == null) {
            migrations = new ArrayList<>();
            migrationMap.put(version, migrations);
        }
        migrations.add(migration);
    }

    public ModelAdapter getModelAdapterForTable(Class<?> table) {
        ModelAdapter modelAdapter = modelAdapters.get(table);
        if (modelAdapter == null) {
            throw new IllegalArgumentException("No model adapter for " + table.getName() + " in " + getDatabaseName());
        }
        return modelAdapter;
    }

    /** Opens the database on first use: new tables from each adapter's creation query, then migrations. */
    public synchronized DatabaseWrapper getWritableDatabase() {
        if (openHelper == null) {
            openHelper = new SQLiteOpenHelper(FlowManager.getContext(), getDatabaseFileName(), null, getDatabaseVersion()) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    for (ModelAdapter modelAdapter : modelAdapters.values()) {
                        db.execSQL(modelAdapter.getCreationQuery());
                    }
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    DatabaseWrapper wrapper = new AndroidDatabase(db);
                    for (Map.Entry<Integer, List<Migration>> entry : migrationMap.entrySet()) {
                        if (entry.getKey() > oldVersion && entry.getKey() <= newVersion) {
                            for (Migration migration : entry.getValue()) {
                                migration.onPreMigrate();
                                migration.migrate(wrapper);
                                migration.onPostMigrate();
                            }
                        }
                    }
                }
            };
        }
        return new AndroidDatabase(openHelper.getWritableDatabase());
    }

    /**
     * Runs the transaction on this database's background queue (one thread, in order); the
     * transaction delivers its result on the main thread.
     */
    public synchronized void executeTransactionAsync(final QueryTransaction<?> transaction) {
        if (transactionQueue == null) {
            transactionQueue = Executors.newSingleThreadExecutor(runnable -> {
                Thread thread = new Thread(runnable, getDatabaseName() + " transaction queue");
                thread.setDaemon(true);
                return thread;
            });
        }
        transactionQueue.execute(() -> transaction.execute(getWritableDatabase()));
    }

    /** Closes the database file and stops the queue once its pending transactions are done. */
    public synchronized void close() {
        if (transactionQueue != null) {
            transactionQueue.shutdown();
            transactionQueue = null;
        }
        if (openHelper != null) {
            openHelper.close();
            openHelper = null;
        }
    }
}
