// Stand-in for DBFlow's SQLite (com.raizlabs.android.dbflow.sql.language.SQLite): where query chains start.
package com.raizlabs.android.dbflow.sql.language;

public class SQLite {

    /** SELECT * */
    public static Select select() {
        return new Select("*");
    }

    /** SELECT COUNT(*) */
    public static Select selectCountOf() {
        return new Select("COUNT(*)");
    }
}
