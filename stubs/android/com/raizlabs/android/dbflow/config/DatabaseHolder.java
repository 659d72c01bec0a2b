// Stand-in for DBFlow's DatabaseHolder (com.raizlabs.android.dbflow.config.DatabaseHolder): the map from
// model class to database that the generated holder fills.
package com.raizlabs.android.dbflow.config;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class DatabaseHolder {

    protected final Map<Class<?>, DatabaseDefinition> databaseDefinitionMap = new LinkedHashMap<>();

    public DatabaseDefinition getDatabaseForTable(Class<?> table) {
        return databaseDefinitionMap.get(table);
    }

    public void putDatabaseForTable(Class<?> table, DatabaseDefinition databaseDefinition) {
        databaseDefinitionMap.put(table, databaseDefinition);
    }

    public List<DatabaseDefinition> getDatabaseDefinitions() {
        List<DatabaseDefinition> definitions = new ArrayList<>();
        for (DatabaseDefinition definition : databaseDefinitionMap.values()) {
            if (!definitions.contains(definition)) {
                definitions.add(definition);
            }
        }
        return definitions;
    }
}
