// Stand-in for DBFlow's SQLCondition (com.raizlabs.android.dbflow.sql.language.SQLCondition): a piece of a
// WHERE clause; values go into args, the SQL gets a placeholder for each.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public interface SQLCondition {

    void appendConditionToQuery(StringBuilder query, List<String> args);
}
