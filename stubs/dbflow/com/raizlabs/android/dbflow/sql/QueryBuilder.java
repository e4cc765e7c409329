// Stand-in for DBFlow 4 (no reachable registry serves it): only what this app calls, over android.database.sqlite.
package com.raizlabs.android.dbflow.sql;

public class QueryBuilder {

    /** Wraps a name in backticks unless it already is. */
    public static String quoteIfNeeded(String name) {
        // A null name throws here; DBFlow's returns null.
        if (name.startsWith("`") && name.endsWith("`") && name.length() > 1) {
            return name;
        }
        return "`" + name + "`";
    }
}
