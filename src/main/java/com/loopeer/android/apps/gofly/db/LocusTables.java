package com.loopeer.android.apps.gofly.db;

import com.loopeer.android.apps.gofly.model.Locus;
import com.raizlabs.android.dbflow.sql.SQLiteType;

public class LocusTables {
    /**
     * Adds three TEXT columns to the Sport table; super.onPreMigrate() runs first, so the base columns are
     * declared before them.
     */
    public static class LocusColumnsMigration extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<Locus> {

        public LocusColumnsMigration(Class<Locus> classRef) {
            super(classRef);
        }

        // adds the locus text columns to the table
        @Override
        public void onPreMigrate() {
            super.onPreMigrate();

            addColumn(SQLiteType.TEXT, "locus");
            addColumn(SQLiteType.TEXT, "locusLocal");
            addColumn(SQLiteType.TEXT, "locusKey");
        }
    }
}
