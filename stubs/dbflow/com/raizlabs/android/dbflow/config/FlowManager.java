// Stand-in for DBFlow 4 (no reachable registry serves it): only what this app calls, over android.database.sqlite.
package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * Opens the app's database, found through its GeneratedDatabaseHolder, and creates its tables.
 * A later init for the same application keeps the open database and its rows.
 */
public final class FlowManager {

    private static final String HOLDER = "com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder";

    private static Context context;
    private static DatabaseDefinition definition;
    private static SQLiteOpenHelper helper;
    private static DatabaseWrapper database;

    private FlowManager() {
    }

    public static synchronized void init(FlowConfig config) {
        if (database != null && context == config.context) {
            return;
        }
        try {
            definition = ((DatabaseHolder) Class.forName(HOLDER).newInstance()).database;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No " + HOLDER + " in the app", e);
        }
        if (helper != null) {
            helper.close();
        }
        context = config.context;
        helper = new SQLiteOpenHelper(context, definition.getDatabaseName() + ".db", null,
                definition.getDatabaseVersion()) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (ModelAdapter<?> adapter : definition.getModelAdapters()) {
                    db.execSQL(adapter.getCreationQuery());
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                onCreate(db);
            }
        };
        database = new DatabaseWrapper(helper.getWritableDatabase());
    }

    /**
     * Takes no database class and returns the open wrapper, whereas DBFlow's getDatabase takes the
     * database class and returns its DatabaseDefinition.
     */
    public static synchronized DatabaseWrapper getDatabase() {
        if (database == null) {
            throw new IllegalStateException("FlowManager.init has not been called");
        }
        return database;
    }

    public static <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        getDatabase();
        ModelAdapter<T> adapter = definition.getModelAdapter(table);
        if (adapter == null) {
            // A class with no adapter throws IllegalArgumentException here; DBFlow throws
            // InvalidDBConfiguration.
            throw new IllegalArgumentException(table.getName() + " is not a table of " + definition.getDatabaseName());
        }
        return adapter;
    }
}
