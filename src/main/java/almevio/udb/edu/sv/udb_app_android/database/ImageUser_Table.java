/*
 * Maps ImageUser objects to rows of the `ImageUser` table, which has two columns: an integer `id`
 * key and a text `image`. DBFlow's ModelAdapter drives the work. The query strings below define
 * the insert, update and delete statements, and the bind methods fill their ? slots in column
 * order. loadFromCursor copies a result row back into an object, and getPrimaryConditionClause
 * supplies the `id` match that exists uses. The static Property fields are shared by all instances
 * and serve as column references in queries.
 */
package almevio.udb.edu.sv.udb_app_android.database;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class ImageUser_Table extends ModelAdapter<ImageUser> {
    public static final Property<Integer> id;
    public static final Property<String> image;
    public static final IProperty[] ALL_COLUMN_PROPERTIES;

    public ImageUser_Table(DatabaseDefinition definition) {
        super(definition);
    }

    public final Class<ImageUser> getModelClass() {
        return ImageUser.class;
    }

    public final ImageUser newInstance() {
        return new ImageUser();
    }

    /**
     * The name is backtick-quoted first, so "image" and "`image`" both match; any other name
     * throws IllegalArgumentException.
     */
    public final Property getProperty(String columnName) {
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch(columnName) {
            case "`id`":
                return id;
            case "`image`":
                return image;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    public final void bindToInsertValues(ContentValues values, ImageUser user) {
        values.put("`id`", user.id);
        values.put("`image`", user.image);
    }

    /**
     * Slots are offset by start: with start 0, id fills slot 1 and image fills slot 2, the order
     * of getCompiledStatementQuery; a null image is bound as SQL NULL.
     */
    public final void bindToInsertStatement(DatabaseStatement statement, ImageUser user, int start) {
        statement.bindLong(start + 1, user.id);
        statement.bindStringOrNull(start + 2, user.image);
    }

    /**
     * Slots 1 and 2 are the SET values and slot 3 is the WHERE key, all taken from the same
     * object, so the row is found by the object's current id.
     */
    public final void bindToUpdateStatement(DatabaseStatement statement, ImageUser user) {
        statement.bindLong(1, user.id);
        statement.bindStringOrNull(2, user.image);
        statement.bindLong(3, user.id);
    }

    public final void bindToDeleteStatement(DatabaseStatement statement, ImageUser user) {
        statement.bindLong(1, user.id);
    }

    /**
     * Columns are read by name; a missing or NULL column gives the type's default instead of an
     * error.
     */
    public final void loadFromCursor(FlowCursor cursor, ImageUser user) {
        user.id = cursor.getIntOrDefault("id");
        user.image = cursor.getStringOrDefault("image");
    }

    public final boolean exists(ImageUser user, DatabaseWrapper wrapper) {
        return SQLite.selectCountOf().from(ImageUser.class).where(this.getPrimaryConditionClause(user)).hasData(wrapper);
    }

    public final OperatorGroup getPrimaryConditionClause(ImageUser user) {
        OperatorGroup group = OperatorGroup.clause();
        group.and(id.eq(user.id));
        return group;
    }

    public final String getCompiledStatementQuery() {
        return "INSERT INTO `ImageUser`(`id`,`image`) VALUES (?,?)";
    }

    public final String getCreationQuery() {
        // IF NOT EXISTS makes repeated creation harmless; `id` has no AUTOINCREMENT, so each
        // insert carries the id bound from the object.
        return "CREATE TABLE IF NOT EXISTS `ImageUser`(`id` INTEGER, `image` TEXT, PRIMARY KEY(`id`))";
    }

    public final String getDeleteStatementQuery() {
        return "DELETE FROM `ImageUser` WHERE `id`=?";
    }

    public final String getTableName() {
        return "`ImageUser`";
    }

    public final String getUpdateStatementQuery() {
        return "UPDATE `ImageUser` SET `id`=?,`image`=? WHERE `id`=?";
    }

    static {
        id = new Property<>(ImageUser.class, "id");
        image = new Property<>(ImageUser.class, "image");
        ALL_COLUMN_PROPERTIES = new IProperty[]{id, image};
    }
}
