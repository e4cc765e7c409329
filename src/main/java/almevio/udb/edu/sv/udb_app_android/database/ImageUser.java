/*
 * Keeps one image per int id, with the image held as a String column.
 */
package almevio.udb.edu.sv.udb_app_android.database;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * The student's photo. ImageUser_Table reads and writes these fields directly.
 */
@Table(database = AppDatabase.class)
public class ImageUser extends BaseModel {

    /**
     * An int key defaults to 0, so rows saved without setting id share key 0.
     */
    @PrimaryKey
    int id;

    @Column
    String image;
}
