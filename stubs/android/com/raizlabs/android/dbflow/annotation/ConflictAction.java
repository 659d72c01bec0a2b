// Stand-in for DBFlow's ConflictAction (com.raizlabs.android.dbflow.annotation.ConflictAction):
// SQLite's ON CONFLICT algorithms.
package com.raizlabs.android.dbflow.annotation;

public enum ConflictAction {
    NONE, ROLLBACK, ABORT, FAIL, IGNORE, REPLACE
}
