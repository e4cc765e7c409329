// Stand-in for DBFlow 4 (no reachable registry serves it): only what this app calls, over android.database.sqlite.
package com.raizlabs.android.dbflow.structure.database;

import android.database.Cursor;

/** Reads the current row's columns by name; a missing or NULL column gives the default. */
public class FlowCursor {

    private final Cursor cursor;

    public FlowCursor(Cursor cursor) {
        this.cursor = cursor;
    }

    private int index(String columnName) {
        int index = cursor.getColumnIndex(columnName);
        return index != -1 && !cursor.isNull(index) ? index : -1;
    }

    public String getStringOrDefault(String columnName) {
        int index = index(columnName);
        return index == -1 ? null : cursor.getString(index);
    }

    public int getIntOrDefault(String columnName) {
        int index = index(columnName);
        return index == -1 ? 0 : cursor.getInt(index);
    }

    public double getDoubleOrDefault(String columnName) {
        int index = index(columnName);
        return index == -1 ? 0 : cursor.getDouble(index);
    }
}
