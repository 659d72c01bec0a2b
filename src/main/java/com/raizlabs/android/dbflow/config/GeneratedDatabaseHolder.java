package com.raizlabs.android.dbflow.config;

import com.loopeer.android.apps.gofly.db.LocusTables;
import com.loopeer.android.apps.gofly.model.Locus;
import com.loopeer.android.apps.gofly.model.SportAdapter;

/**
 * The app's database holder, in place of the one DBFlow's annotation processor generates (the app
 * has no @Database or @Table): FlowManager loads it by this name. One database, GoFly.db, with
 * SportAdapter for Locus rows in table `Sport`; version 2 adds the route columns
 * (LocusTables.LocusColumnsMigration) to a version-1 table.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {

    public GeneratedDatabaseHolder() {
        new GoFlyDatabase(this);
    }

    static final class GoFlyDatabase extends DatabaseDefinition {

        GoFlyDatabase(DatabaseHolder holder) {
            addModelAdapter(new SportAdapter(holder, this), holder);
            addMigration(2, new LocusTables.LocusColumnsMigration(Locus.class));
        }

        @Override
        public String getDatabaseName() {
            return "GoFly";
        }

        @Override
        public int getDatabaseVersion() {
            return 2;
        }
    }
}
