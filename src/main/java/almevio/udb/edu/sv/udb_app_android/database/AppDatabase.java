/*
 * Declares the DBFlow database named AppDatabase at schema version 1, to which tables such as
 * Carreras attach.
 */
package almevio.udb.edu.sv.udb_app_android.database;

import com.raizlabs.android.dbflow.annotation.Database;

@Database(name = AppDatabase.NAME, version = AppDatabase.VERSION)
public class AppDatabase {

    public static final String NAME = "AppDatabase";

    public static final int VERSION = 1;
}
