// Stand-in for DBFlow 4 (no reachable registry serves it): only what this app calls, over android.database.sqlite.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;

public class Delete {

    /** Removes every row of the table. */
    public static void table(Class<?> table) {
        FlowManager.getDatabase().execSQL("DELETE FROM " + FlowManager.getModelAdapter(table).getTableName());
    }
}
