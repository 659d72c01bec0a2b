// Stand-in for DBFlow's FlowManager (com.raizlabs.android.dbflow.config.FlowManager): loads the app's
// GeneratedDatabaseHolder by name, as DBFlow does, and hands out its databases and model adapters.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

public final class FlowManager {

    /** The class the app provides in place of DBFlow's generated one. */
    static final String DEFAULT_DATABASE_HOLDER_CLASSNAME =
            "com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder";

    // Read without the lock, so the transaction queue never waits on init.
    private static volatile FlowConfig config;
    private static volatile DatabaseHolder databaseHolder;

    private FlowManager() {
    }

    /**
     * Loads the database holder and, with openDatabasesOnInit, opens (creates or migrates) every
     * database. A second call starts over with the new config, closing the databases of the first.
     */
    public static synchronized void init(FlowConfig flowConfig) {
        if (databaseHolder != null) {
            for (DatabaseDefinition definition : databaseHolder.getDatabaseDefinitions()) {
                definition.close();
            }
        }
        config = flowConfig;
        try {
            databaseHolder = (DatabaseHolder) Class.forName(DEFAULT_DATABASE_HOLDER_CLASSNAME)
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot load " + DEFAULT_DATABASE_HOLDER_CLASSNAME, e);
        }
        if (flowConfig.openDatabasesOnInit()) {
            for (DatabaseDefinition definition : databaseHolder.getDatabaseDefinitions()) {
                definition.getWritableDatabase();
            }
        }
    }

    public static FlowConfig getConfig() {
        if (config == null) {
            throw new IllegalStateException("FlowManager.init has not been called");
        }
        return config;
    }

    public static Context getContext() {
        return getConfig().getContext();
    }

    public static DatabaseDefinition getDatabaseForTable(Class<?> table) {
        getConfig();
        DatabaseDefinition definition = databaseHolder.getDatabaseForTable(table);
        if (definition == null) {
            throw new IllegalArgumentException("No database holds the table of " + table.getName());
        }
        return definition;
    }

    @SuppressWarnings("unchecked")
    public static <TModel> ModelAdapter<TModel> getModelAdapter(Class<TModel> modelClass) {
        return (ModelAdapter<TModel>) getDatabaseForTable(modelClass).getModelAdapterForTable(modelClass);
    }
}
