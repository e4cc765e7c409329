/*
 * Maps Carreras objects to the SQLite table Carreras for DBFlow. Static Property constants name
 * each of the fourteen columns for query building. The adapter supplies the SQL text for create,
 * insert, update and delete, along with methods that bind a model's fields to those statements'
 * placeholders in the same column order. Reading goes the other way through loadFromCursor, and
 * exists and getPrimaryConditionClause locate a row by codigo alone. The SQL strings,
 * ALL_COLUMN_PROPERTIES and every bind index must stay in step, so adding a column means changing
 * all of them together.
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

public final class Carreras_Table extends ModelAdapter<Carreras> {

    /**
     * Each constant refers to one column by its bare name and is typed by the Java type of the
     * matching field, for use in where clauses such as codigo.eq(...).
     */
    public static final Property<String> codigo = new Property<>(Carreras.class, "codigo");
    public static final Property<String> nombre = new Property<>(Carreras.class, "nombre");
    public static final Property<Double> cum = new Property<>(Carreras.class, "cum");
    public static final Property<Double> promedio = new Property<>(Carreras.class, "promedio");
    public static final Property<Double> uv_ganadas = new Property<>(Carreras.class, "uv_ganadas");
    public static final Property<Double> maximas_uv = new Property<>(Carreras.class, "maximas_uv");
    public static final Property<Integer> aprobadas = new Property<>(Carreras.class, "aprobadas");
    public static final Property<Integer> reprobadas = new Property<>(Carreras.class, "reprobadas");
    public static final Property<Integer> retiradas = new Property<>(Carreras.class, "retiradas");
    public static final Property<Integer> equivalencias = new Property<>(Carreras.class, "equivalencias");
    public static final Property<Double> porcentaje_carrera = new Property<>(Carreras.class, "porcentaje_carrera");
    public static final Property<String> segundo_idioma = new Property<>(Carreras.class, "segundo_idioma");
    public static final Property<String> becado = new Property<>(Carreras.class, "becado");
    public static final Property<String> horas = new Property<>(Carreras.class, "horas");

    /**
     * Listed in the same order as the columns in the create, insert and update statements.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {codigo, nombre, cum, promedio, uv_ganadas, maximas_uv, aprobadas, reprobadas, retiradas, equivalencias, porcentaje_carrera, segundo_idioma, becado, horas};

    public Carreras_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<Carreras> getModelClass() {
        return Carreras.class;
    }

    @Override
    public final Carreras newInstance() {
        return new Carreras();
    }

    @Override
    public final Property getProperty(String columnName) {
        // Quoting first lets bare and backtick-quoted names hit the same case: getProperty("cum")
        // becomes "`cum`" and returns cum. Any name not among the fourteen columns, including
        // another table's column, falls to the default branch and throws.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`codigo`": {
                return codigo;
            }
            case "`nombre`": {
                return nombre;
            }
            case "`cum`": {
                return cum;
            }
            case "`promedio`": {
                return promedio;
            }
            case "`uv_ganadas`": {
                return uv_ganadas;
            }
            case "`maximas_uv`": {
                return maximas_uv;
            }
            case "`aprobadas`": {
                return aprobadas;
            }
            case "`reprobadas`": {
                return reprobadas;
            }
            case "`retiradas`": {
                return retiradas;
            }
            case "`equivalencias`": {
                return equivalencias;
            }
            case "`porcentaje_carrera`": {
                return porcentaje_carrera;
            }
            case "`segundo_idioma`": {
                return segundo_idioma;
            }
            case "`becado`": {
                return becado;
            }
            case "`horas`": {
                return horas;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you " +
                        "are calling the correct table's column");
            }
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    /**
     * Fills ContentValues keyed by quoted column name; null text fields are put as null, so the
     * row gets NULL there.
     */
    @Override
    public final void bindToInsertValues(ContentValues values, Carreras model) {
        values.put("`codigo`", model.codigo);
        values.put("`nombre`", model.nombre);
        values.put("`cum`", model.cum);
        values.put("`promedio`", model.promedio);
        values.put("`uv_ganadas`", model.uv_ganadas);
        values.put("`maximas_uv`", model.maximas_uv);
        values.put("`aprobadas`", model.aprobadas);
        values.put("`reprobadas`", model.reprobadas);
        values.put("`retiradas`", model.retiradas);
        values.put("`equivalencias`", model.equivalencias);
        values.put("`porcentaje_carrera`", model.porcentaje_carrera);
        values.put("`segundo_idioma`", model.segundo_idioma);
        values.put("`becado`", model.becado);
        values.put("`horas`", model.horas);
    }

    /**
     * Positions run from 1 + start to 14 + start in the column order of getCompiledStatementQuery.
     * With start 0, codigo binds to the first ? and horas to the fourteenth. The offset lets a
     * caller place these values after parameters it has already bound.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, Carreras model,
                                      int start) {
        sqLiteStatement.bindStringOrNull(1 + start, model.codigo);
        sqLiteStatement.bindStringOrNull(2 + start, model.nombre);
        // Numbers are bound directly from primitive fields, so a field never set goes in as 0
        // rather than NULL.
        sqLiteStatement.bindDouble(3 + start, model.cum);
        sqLiteStatement.bindDouble(4 + start, model.promedio);
        sqLiteStatement.bindDouble(5 + start, model.uv_ganadas);
        sqLiteStatement.bindDouble(6 + start, model.maximas_uv);
        sqLiteStatement.bindLong(7 + start, model.aprobadas);
        sqLiteStatement.bindLong(8 + start, model.reprobadas);
        sqLiteStatement.bindLong(9 + start, model.retiradas);
        sqLiteStatement.bindLong(10 + start, model.equivalencias);
        sqLiteStatement.bindDouble(11 + start, model.porcentaje_carrera);
        sqLiteStatement.bindStringOrNull(12 + start, model.segundo_idioma);
        sqLiteStatement.bindStringOrNull(13 + start, model.becado);
        sqLiteStatement.bindStringOrNull(14 + start, model.horas);
    }

    /**
     * Fills the fourteen SET placeholders in column order, then binds codigo again for the WHERE
     * clause.
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement sqLiteStatement, Carreras model) {
        sqLiteStatement.bindStringOrNull(1, model.codigo);
        sqLiteStatement.bindStringOrNull(2, model.nombre);
        sqLiteStatement.bindDouble(3, model.cum);
        sqLiteStatement.bindDouble(4, model.promedio);
        sqLiteStatement.bindDouble(5, model.uv_ganadas);
        sqLiteStatement.bindDouble(6, model.maximas_uv);
        sqLiteStatement.bindLong(7, model.aprobadas);
        sqLiteStatement.bindLong(8, model.reprobadas);
        sqLiteStatement.bindLong(9, model.retiradas);
        sqLiteStatement.bindLong(10, model.equivalencias);
        sqLiteStatement.bindDouble(11, model.porcentaje_carrera);
        sqLiteStatement.bindStringOrNull(12, model.segundo_idioma);
        sqLiteStatement.bindStringOrNull(13, model.becado);
        sqLiteStatement.bindStringOrNull(14, model.horas);
        // The WHERE value comes from the same field as the first SET value, so an update never
        // changes the key, and a codigo that matches no row updates nothing.
        sqLiteStatement.bindStringOrNull(15, model.codigo);
    }

    /**
     * Only the key is bound, matching the single ? in getDeleteStatementQuery.
     */
    @Override
    public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement, Carreras model) {
        sqLiteStatement.bindStringOrNull(1, model.codigo);
    }

    /**
     * Columns are looked up by name, so a cursor with its columns in any order still loads. The
     * OrDefault getters supply a default where a column is absent or NULL.
     */
    @Override
    public final void loadFromCursor(FlowCursor cursor, Carreras model) {
        model.codigo = cursor.getStringOrDefault("codigo");
        model.nombre = cursor.getStringOrDefault("nombre");
        model.cum = cursor.getDoubleOrDefault("cum");
        model.promedio = cursor.getDoubleOrDefault("promedio");
        model.uv_ganadas = cursor.getDoubleOrDefault("uv_ganadas");
        model.maximas_uv = cursor.getDoubleOrDefault("maximas_uv");
        model.aprobadas = cursor.getIntOrDefault("aprobadas");
        model.reprobadas = cursor.getIntOrDefault("reprobadas");
        model.retiradas = cursor.getIntOrDefault("retiradas");
        model.equivalencias = cursor.getIntOrDefault("equivalencias");
        model.porcentaje_carrera = cursor.getDoubleOrDefault("porcentaje_carrera");
        model.segundo_idioma = cursor.getStringOrDefault("segundo_idioma");
        model.becado = cursor.getStringOrDefault("becado");
        model.horas = cursor.getStringOrDefault("horas");
    }

    /**
     * Runs SELECT COUNT over rows matching the primary clause and, through the given wrapper,
     * reports whether at least one was found.
     */
    @Override
    public final boolean exists(Carreras model, DatabaseWrapper wrapper) {
        return SQLite.selectCountOf()
                .from(Carreras.class)
                .where(getPrimaryConditionClause(model))
                .hasData(wrapper);
    }

    /**
     * The clause tests codigo alone because it is the sole primary key declared in
     * getCreationQuery.
     */
    @Override
    public final OperatorGroup getPrimaryConditionClause(Carreras model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(codigo.eq(model.codigo));
        return clause;
    }

    /**
     * Fourteen placeholders, one per column, in the order bindToInsertStatement fills them.
     */
    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `Carreras`(`codigo`,`nombre`,`cum`,`promedio`,`uv_ganadas`,`maximas_uv`,`aprobadas`,`reprobadas`,`retiradas`,`equivalencias`,`porcentaje_carrera`,`segundo_idioma`,`becado`,`horas`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * IF NOT EXISTS makes running this on an existing database a no-op. Doubles map to REAL, ints
     * to INTEGER and Strings to TEXT.
     */
    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `Carreras`(`codigo` TEXT, `nombre` TEXT, `cum` REAL, `promedio` REAL, `uv_ganadas` REAL, `maximas_uv` REAL, `aprobadas` INTEGER, `reprobadas` INTEGER, `retiradas` INTEGER, `equivalencias` INTEGER, `porcentaje_carrera` REAL, `segundo_idioma` TEXT, `becado` TEXT, `horas` TEXT, PRIMARY KEY(`codigo`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `Carreras` WHERE `codigo`=?";
    }

    /**
     * The name carries backticks, as in the SQL strings of this adapter.
     */
    @Override
    public final String getTableName() {
        return "`Carreras`";
    }

    /**
     * Fifteen placeholders: fourteen SET values followed by the codigo of the WHERE clause,
     * matching bindToUpdateStatement.
     */
    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `Carreras` SET `codigo`=?,`nombre`=?,`cum`=?,`promedio`=?,`uv_ganadas`=?,`maximas_uv`=?,`aprobadas`=?,`reprobadas`=?,`retiradas`=?,`equivalencias`=?,`porcentaje_carrera`=?,`segundo_idioma`=?,`becado`=?,`horas`=? WHERE `codigo`=?";
    }
}
