/*
 * Tells DBFlow which database exists and which tables it contains, keyed by AppDatabase's name and
 * version constants.
 */
package almevio.udb.edu.sv.udb_app_android.database;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

/**
 * The AppDatabase definition, as DBFlow's annotation processor would generate it: the database's
 * name, version and the adapter of each of its tables.
 */
public final class AppDatabase_Database extends DatabaseDefinition {

    /**
     * Each adapter added here lets the matching model class be saved and queried; all five tables
     * belong to this one database.
     */
    public AppDatabase_Database() {
        addModelAdapter(new Carreras_Table(this));
        addModelAdapter(new Horarios_Table(this));
        addModelAdapter(new ImageUser_Table(this));
        addModelAdapter(new MateriasCursadas_Table(this));
        addModelAdapter(new Pensum_Table(this));
    }

    @Override
    public String getDatabaseName() {
        // The name and version come from AppDatabase; a higher version makes SQLite's open helper
        // run its upgrade path on the next open.
        return AppDatabase.NAME;
    }

    @Override
    public int getDatabaseVersion() {
        return AppDatabase.VERSION;
    }
}
