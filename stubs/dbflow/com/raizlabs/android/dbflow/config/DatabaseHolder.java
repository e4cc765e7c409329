// Stand-in for DBFlow 4 (no reachable registry serves it): only what this app calls, over android.database.sqlite.
package com.raizlabs.android.dbflow.config;

/** Base of the app's GeneratedDatabaseHolder, which hands FlowManager its database definition. */
public abstract class DatabaseHolder {

    DatabaseDefinition database;

    protected void putDatabase(DatabaseDefinition database) {
        this.database = database;
    }
}
