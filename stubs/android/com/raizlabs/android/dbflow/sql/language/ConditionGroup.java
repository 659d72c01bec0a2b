// Stand-in for DBFlow's ConditionGroup (com.raizlabs.android.dbflow.sql.language.ConditionGroup): conditions
// joined with AND.
package com.raizlabs.android.dbflow.sql.language;

import java.util.ArrayList;
import java.util.List;

public class ConditionGroup implements SQLCondition {

    private final List<SQLCondition> conditions = new ArrayList<>();

    public static ConditionGroup clause() {
        return new ConditionGroup();
    }

    public ConditionGroup and(SQLCondition condition) {
        conditions.add(condition);
        return this;
    }

    /**
     * Values go to args behind placeholders; DBFlow's conditions write escaped values into the SQL
     * text.
     */
    @Override
    public void appendConditionToQuery(StringBuilder query, List<String> args) {
        if (conditions.size() > 1) {
            query.append('(');
        }
        for (int i = 0; i < conditions.size(); i++) {
            if (i > 0) {
                query.append(" AND ");
            }
            conditions.get(i).appendConditionToQuery(query, args);
        }
        if (conditions.size() > 1) {
            query.append(')');
        }
    }
}
