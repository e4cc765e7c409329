/*
 * Maps MateriasCursadas objects to the `MateriasCursadas` table, whose nine columns are keyed by
 * the text `cod_materia`. Values pass through the model's getters when binding and through its
 * setters when loading. The SQL strings fix the column order, and each bind method must fill the ?
 * slots in that same order: nine for insert, ten for update (nine SET values plus the key) and one
 * for delete. The key clause from getPrimaryConditionClause backs exists. The static Property
 * fields, built once in the static block, name the columns for query building.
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

public final class MateriasCursadas_Table extends ModelAdapter<MateriasCursadas> {
    public static final Property<String> cod_materia;
    public static final Property<String> cod_carrera;
    public static final Property<String> asignatura;
    public static final Property<String> ciclo;
    public static final Property<Integer> uv;
    public static final Property<Double> nota;
    public static final Property<Integer> matricula;
    public static final Property<String> resultado;
    public static final Property<String> anio;
    /**
     * Holds the nine properties in the same order as the columns of the insert and creation
     * queries.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES;

    public MateriasCursadas_Table(DatabaseDefinition definition) {
        super(definition);
    }

    public final Class<MateriasCursadas> getModelClass() {
        return MateriasCursadas.class;
    }

    public final MateriasCursadas newInstance() {
        return new MateriasCursadas();
    }

    /**
     * Matching is on the backtick-quoted name, so quoted and bare names both work; a name with no
     * case falls out of the switch to the throw.
     */
    public final Property getProperty(String columnName) {
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch(columnName) {
            case "`cod_materia`":
                return cod_materia;
            case "`cod_carrera`":
                return cod_carrera;
            case "`asignatura`":
                return asignatura;
            case "`ciclo`":
                return ciclo;
            case "`uv`":
                return uv;
            case "`nota`":
                return nota;
            case "`matricula`":
                return matricula;
            case "`resultado`":
                return resultado;
            case "`anio`":
                return anio;
        }

        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }

    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    /**
     * Fills all nine columns, including the key, straight from the getters. Null string fields
     * become SQL NULL.
     */
    public final void bindToInsertValues(ContentValues values, MateriasCursadas cursadas) {
        values.put("`cod_materia`", cursadas.getCod_materia());
        values.put("`cod_carrera`", cursadas.getCod_carrera());
        values.put("`asignatura`", cursadas.getAsignatura());
        values.put("`ciclo`", cursadas.getCiclo());
        values.put("`uv`", cursadas.getUv());
        values.put("`nota`", cursadas.getNota());
        values.put("`matricula`", cursadas.getMatricula());
        values.put("`resultado`", cursadas.getResultado());
        values.put("`anio`", cursadas.getAnio());
    }

    /**
     * With start 0, slots 1 to 9 follow the column list of getCompiledStatementQuery: for example,
     * uv goes to slot 5 as a long, nota to slot 6 as a double and anio to slot 9. Reordering a
     * line here without changing the query would put values in the wrong columns.
     */
    public final void bindToInsertStatement(DatabaseStatement statement, MateriasCursadas cursadas, int start) {
        statement.bindStringOrNull(start + 1, cursadas.getCod_materia());
        statement.bindStringOrNull(start + 2, cursadas.getCod_carrera());
        statement.bindStringOrNull(start + 3, cursadas.getAsignatura());
        statement.bindStringOrNull(start + 4, cursadas.getCiclo());
        statement.bindLong(start + 5, cursadas.getUv());
        statement.bindDouble(start + 6, cursadas.getNota());
        statement.bindLong(start + 7, cursadas.getMatricula());
        statement.bindStringOrNull(start + 8, cursadas.getResultado());
        statement.bindStringOrNull(start + 9, cursadas.getAnio());
    }

    /**
     * Slot 10 binds the WHERE key from the same getter as slot 1, so the statement targets the row
     * whose code equals the object's current cod_materia.
     */
    public final void bindToUpdateStatement(DatabaseStatement statement, MateriasCursadas cursadas) {
        statement.bindStringOrNull(1, cursadas.getCod_materia());
        statement.bindStringOrNull(2, cursadas.getCod_carrera());
        statement.bindStringOrNull(3, cursadas.getAsignatura());
        statement.bindStringOrNull(4, cursadas.getCiclo());
        statement.bindLong(5, cursadas.getUv());
        statement.bindDouble(6, cursadas.getNota());
        statement.bindLong(7, cursadas.getMatricula());
        statement.bindStringOrNull(8, cursadas.getResultado());
        statement.bindStringOrNull(9, cursadas.getAnio());
        statement.bindStringOrNull(10, cursadas.getCod_materia());
    }

    /**
     * Deletes by key alone; the other fields play no part.
     */
    public final void bindToDeleteStatement(DatabaseStatement statement, MateriasCursadas cursadas) {
        statement.bindStringOrNull(1, cursadas.getCod_materia());
    }

    /**
     * Each column is read by name and handed to its setter; a missing or NULL column yields the
     * type's default, which is 0 for uv, nota and matricula and null for the strings.
     */
    public final void loadFromCursor(FlowCursor cursor, MateriasCursadas cursadas) {
        cursadas.setCod_materia(cursor.getStringOrDefault("cod_materia"));
        cursadas.setCod_carrera(cursor.getStringOrDefault("cod_carrera"));
        cursadas.setAsignatura(cursor.getStringOrDefault("asignatura"));
        cursadas.setCiclo(cursor.getStringOrDefault("ciclo"));
        cursadas.setUv(cursor.getIntOrDefault("uv"));
        cursadas.setNota(cursor.getDoubleOrDefault("nota"));
        cursadas.setMatricula(cursor.getIntOrDefault("matricula"));
        cursadas.setResultado(cursor.getStringOrDefault("resultado"));
        cursadas.setAnio(cursor.getStringOrDefault("anio"));
    }

    /**
     * Runs a SELECT COUNT over rows matching cod_materia and reports whether any exist; the count
     * query runs on every call, whatever the key holds.
     */
    public final boolean exists(MateriasCursadas cursadas, DatabaseWrapper wrapper) {
        return SQLite.selectCountOf().from(MateriasCursadas.class).where(this.getPrimaryConditionClause(cursadas))
                .hasData(wrapper);
    }

    /**
     * Builds a single-condition group on cod_materia, the table's only key column.
     */
    public final OperatorGroup getPrimaryConditionClause(MateriasCursadas cursadas) {
        OperatorGroup group = OperatorGroup.clause();
        group.and(cod_materia.eq(cursadas.getCod_materia()));
        return group;
    }

    public final String getCompiledStatementQuery() {
        return "INSERT INTO `MateriasCursadas`(`cod_materia`,`cod_carrera`,`asignatura`,`ciclo`,`uv`,`nota`,`matricula`,`resultado`,`anio`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    public final String getCreationQuery() {
        // `cod_materia` is a TEXT primary key with no auto-increment, so it must be set on the
        // object before insert; `nota` is REAL to hold the double bound from getNota.
        return "CREATE TABLE IF NOT EXISTS `MateriasCursadas`(`cod_materia` TEXT, `cod_carrera` TEXT, `asignatura` TEXT, `ciclo` TEXT, `uv` INTEGER, `nota` REAL, `matricula` INTEGER, `resultado` TEXT, `anio` TEXT, PRIMARY KEY(`cod_materia`))";
    }

    public final String getDeleteStatementQuery() {
        return "DELETE FROM `MateriasCursadas` WHERE `cod_materia`=?";
    }

    public final String getTableName() {
        return "`MateriasCursadas`";
    }

    public final String getUpdateStatementQuery() {
        // The key also appears in SET, so the update writes every column, key included; the
        // trailing ? is the lookup key.
        return "UPDATE `MateriasCursadas` SET `cod_materia`=?,`cod_carrera`=?,`asignatura`=?,`ciclo`=?,`uv`=?,`nota`=?,`matricula`=?,`resultado`=?,`anio`=? WHERE `cod_materia`=?";
    }

    static {
        // Each Property ties a column name to the model class; the array below must list them in
        // column order.
        cod_materia = new Property<>(MateriasCursadas.class, "cod_materia");
        cod_carrera = new Property<>(MateriasCursadas.class, "cod_carrera");
        asignatura = new Property<>(MateriasCursadas.class, "asignatura");
        ciclo = new Property<>(MateriasCursadas.class, "ciclo");
        uv = new Property<>(MateriasCursadas.class, "uv");
        nota = new Property<>(MateriasCursadas.class, "nota");
        matricula = new Property<>(MateriasCursadas.class, "matricula");
        resultado = new Property<>(MateriasCursadas.class, "resultado");
        anio = new Property<>(MateriasCursadas.class, "anio");
        ALL_COLUMN_PROPERTIES = new IProperty[]{cod_materia, cod_carrera, asignatura,
                ciclo, uv, nota, matricula, resultado, anio};
    }
}
