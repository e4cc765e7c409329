/*
 * Maps Pensum objects to the `Pensum` table, whose integer key `cod` is assigned by SQLite through
 * AUTOINCREMENT. Because the key comes from the database, there are two bind paths. The insert
 * path (bindToInsertValues, and bindToInsertStatement with getInsertStatementQuery) leaves `cod`
 * out, while bindToContentValues and bindToStatement prepend it for the full eight-column
 * getCompiledStatementQuery. After an insert, updateAutoIncrement writes the new id back into the
 * object, and exists treats a non-positive cod as unsaved. Update, delete and the key clause all
 * match on `cod`.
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

public final class Pensum_Table extends ModelAdapter<Pensum> {
    public static final Property<Integer> cod;
    public static final Property<Integer> nivel;
    public static final Property<String> codAsignatura;
    public static final Property<String> nombre;
    public static final Property<String> estado;
    public static final Property<Integer> uv;
    public static final Property<String> requisitos;
    public static final Property<String> codCarrera;
    public static final IProperty[] ALL_COLUMN_PROPERTIES;

    public Pensum_Table(DatabaseDefinition definition) {
        super(definition);
    }

    public final Class<Pensum> getModelClass() {
        return Pensum.class;
    }

    public final Pensum newInstance() {
        return new Pensum();
    }

    public final Property getProperty(String columnName) {
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch(columnName) {
            case "`cod`":
                return cod;
            case "`nivel`":
                return nivel;
            case "`codAsignatura`":
                return codAsignatura;
            case "`nombre`":
                return nombre;
            case "`estado`":
                return estado;
            case "`uv`":
                return uv;
            case "`requisitos`":
                return requisitos;
            case "`codCarrera`":
                return codCarrera;
        }

        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }

    /**
     * Receives the row id of a fresh insert and stores it as cod; intValue keeps only the low 32
     * bits, so an id beyond the int range would not round-trip.
     */
    public final void updateAutoIncrement(Pensum pensum, Number number) {
        pensum.setCod(number.intValue());
    }

    public final Number getAutoIncrementingId(Pensum pensum) {
        return pensum.getCod();
    }

    /**
     * Returned unquoted, unlike the backticked names in the SQL strings.
     */
    public final String getAutoIncrementingColumnName() {
        return "cod";
    }

    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    /**
     * Omits `cod` so that SQLite picks the key on insert.
     */
    public final void bindToInsertValues(ContentValues values, Pensum pensum) {
        values.put("`nivel`", pensum.getNivel());
        values.put("`codAsignatura`", pensum.getCodAsignatura());
        values.put("`nombre`", pensum.getNombre());
        values.put("`estado`", pensum.getEstado());
        values.put("`uv`", pensum.getUv());
        values.put("`requisitos`", pensum.getRequisitos());
        values.put("`codCarrera`", pensum.getCodCarrera());
    }

    /**
     * Adds `cod` ahead of the seven insert values, giving all eight columns.
     */
    public final void bindToContentValues(ContentValues values, Pensum pensum) {
        values.put("`cod`", pensum.getCod());
        this.bindToInsertValues(values, pensum);
    }

    /**
     * Fills seven slots from start+1: with start 0 this matches getInsertStatementQuery, with
     * nivel in slot 1 through codCarrera in slot 7.
     */
    public final void bindToInsertStatement(DatabaseStatement statement, Pensum pensum, int start) {
        statement.bindLong(start + 1, pensum.getNivel());
        statement.bindStringOrNull(start + 2, pensum.getCodAsignatura());
        statement.bindStringOrNull(start + 3, pensum.getNombre());
        statement.bindStringOrNull(start + 4, pensum.getEstado());
        statement.bindLong(start + 5, pensum.getUv());
        statement.bindStringOrNull(start + 6, pensum.getRequisitos());
        statement.bindStringOrNull(start + 7, pensum.getCodCarrera());
    }

    /**
     * Binds cod to slot 1, then passes start 1 so the other seven shift to slots 2 through 8,
     * lining up with the eight columns of getCompiledStatementQuery; start 0 here would overwrite
     * cod with nivel.
     */
    public final void bindToStatement(DatabaseStatement statement, Pensum pensum) {
        statement.bindLong(1, pensum.getCod());
        this.bindToInsertStatement(statement, pensum, 1);
    }

    /**
     * Nine slots: eight SET values in table order, then the WHERE key in slot 9. Both the first
     * and last slots read getCod, so the row is matched by the object's current cod.
     */
    public final void bindToUpdateStatement(DatabaseStatement statement, Pensum pensum) {
        statement.bindLong(1, pensum.getCod());
        statement.bindLong(2, pensum.getNivel());
        statement.bindStringOrNull(3, pensum.getCodAsignatura());
        statement.bindStringOrNull(4, pensum.getNombre());
        statement.bindStringOrNull(5, pensum.getEstado());
        statement.bindLong(6, pensum.getUv());
        statement.bindStringOrNull(7, pensum.getRequisitos());
        statement.bindStringOrNull(8, pensum.getCodCarrera());
        statement.bindLong(9, pensum.getCod());
    }

    public final void bindToDeleteStatement(DatabaseStatement statement, Pensum pensum) {
        statement.bindLong(1, pensum.getCod());
    }

    /**
     * Loads cod too, so a loaded object can be updated or deleted by key; missing or NULL columns
     * give 0 or null.
     */
    public final void loadFromCursor(FlowCursor cursor, Pensum pensum) {
        pensum.setCod(cursor.getIntOrDefault("cod"));
        pensum.setNivel(cursor.getIntOrDefault("nivel"));
        pensum.setCodAsignatura(cursor.getStringOrDefault("codAsignatura"));
        pensum.setNombre(cursor.getStringOrDefault("nombre"));
        pensum.setEstado(cursor.getStringOrDefault("estado"));
        pensum.setUv(cursor.getIntOrDefault("uv"));
        pensum.setRequisitos(cursor.getStringOrDefault("requisitos"));
        pensum.setCodCarrera(cursor.getStringOrDefault("codCarrera"));
    }

    /**
     * The && short-circuits, so for a cod of 0 or less no query is run.
     */
    public final boolean exists(Pensum pensum, DatabaseWrapper wrapper) {
        // An unsaved row (cod not yet assigned) cannot exist
        return pensum.getCod() > 0
                && SQLite.selectCountOf().from(Pensum.class).where(this.getPrimaryConditionClause(pensum)).hasData(wrapper);
    }

    public final OperatorGroup getPrimaryConditionClause(Pensum pensum) {
        OperatorGroup group = OperatorGroup.clause();
        group.and(cod.eq(pensum.getCod()));
        return group;
    }

    public final String getCompiledStatementQuery() {
        return "INSERT INTO `Pensum`(`cod`,`nivel`,`codAsignatura`,`nombre`,`estado`,`uv`,`requisitos`,`codCarrera`) VALUES (?,?,?,?,?,?,?,?)";
    }

    public final String getInsertStatementQuery() {
        // Seven placeholders, without `cod`, for the insert path where the key is left to SQLite.
        return "INSERT INTO `Pensum`(`nivel`,`codAsignatura`,`nombre`,`estado`,`uv`,`requisitos`,`codCarrera`) VALUES (?,?,?,?,?,?,?)";
    }

    public final String getCreationQuery() {
        // AUTOINCREMENT makes SQLite hand out ever-larger cod values and never reuse one from a
        // deleted row.
        return "CREATE TABLE IF NOT EXISTS `Pensum`(`cod` INTEGER PRIMARY KEY AUTOINCREMENT, `nivel` INTEGER, `codAsignatura` TEXT, `nombre` TEXT, `estado` TEXT, `uv` INTEGER, `requisitos` TEXT, `codCarrera` TEXT)";
    }

    public final String getDeleteStatementQuery() {
        return "DELETE FROM `Pensum` WHERE `cod`=?";
    }

    public final String getTableName() {
        return "`Pensum`";
    }

    public final String getUpdateStatementQuery() {
        // The trailing ? is the lookup key; cod is also rewritten in SET with the same value.
        return "UPDATE `Pensum` SET `cod`=?,`nivel`=?,`codAsignatura`=?,`nombre`=?,`estado`=?,`uv`=?,`requisitos`=?,`codCarrera`=? WHERE `cod`=?";
    }

    static {
        cod = new Property<>(Pensum.class, "cod");
        nivel = new Property<>(Pensum.class, "nivel");
        codAsignatura = new Property<>(Pensum.class, "codAsignatura");
        nombre = new Property<>(Pensum.class, "nombre");
        estado = new Property<>(Pensum.class, "estado");
        uv = new Property<>(Pensum.class, "uv");
        requisitos = new Property<>(Pensum.class, "requisitos");
        codCarrera = new Property<>(Pensum.class, "codCarrera");
        // The order must match the column order of the eight-column compiled query and the
        // creation query.
        ALL_COLUMN_PROPERTIES = new IProperty[]{cod, nivel, codAsignatura, nombre,
                estado, uv, requisitos, codCarrera};
    }
}
