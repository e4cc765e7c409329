/*
 * Registers the app's single database definition so FlowManager.init in MainActivity can open its
 * five tables.
 */
package com.raizlabs.android.dbflow.config;

import almevio.udb.edu.sv.udb_app_android.database.AppDatabase_Database;

/**
 * The app's database holder, as DBFlow's annotation processor would generate it: FlowManager.init
 * finds the app's databases through it.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {

    public GeneratedDatabaseHolder() {
        putDatabase(new AppDatabase_Database());
    }
}
