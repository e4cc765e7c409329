/*
 * Maps Horarios objects to the SQLite table Horarios for DBFlow, in the same way as the Carreras
 * adapter but over ten columns that are all text. Property constants name the columns for queries.
 * The SQL strings and the bind methods share one column order, from codigo to docente. codigo
 * alone serves as the primary key for exists, update and delete, and loadFromCursor reads fields
 * back by column name.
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

public final class Horarios_Table extends ModelAdapter<Horarios> {

    /**
     * Every column, including horaInicio, horaFin and uv, is typed String here and stored as TEXT,
     * so comparing or sorting them in SQL follows text order, not numeric or time order.
     */
    public static final Property<String> codigo = new Property<>(Horarios.class, "codigo");
    public static final Property<String> asignatura = new Property<>(Horarios.class, "asignatura");
    public static final Property<String> grupo = new Property<>(Horarios.class, "grupo");
    public static final Property<String> dia = new Property<>(Horarios.class, "dia");
    public static final Property<String> horaInicio = new Property<>(Horarios.class, "horaInicio");
    public static final Property<String> horaFin = new Property<>(Horarios.class, "horaFin");
    public static final Property<String> aula = new Property<>(Horarios.class, "aula");
    public static final Property<String> uv = new Property<>(Horarios.class, "uv");
    public static final Property<String> matricula = new Property<>(Horarios.class, "matricula");
    public static final Property<String> docente = new Property<>(Horarios.class, "docente");

    /**
     * Same order as the columns of the SQL statements in this adapter.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {codigo, asignatura, grupo, dia, horaInicio, horaFin, aula, uv, matricula, docente};

    public Horarios_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<Horarios> getModelClass() {
        return Horarios.class;
    }

    @Override
    public final Horarios newInstance() {
        return new Horarios();
    }

    @Override
    public final Property getProperty(String columnName) {
        // Quoting first means "dia" and "`dia`" both return dia; a name outside these ten columns
        // throws IllegalArgumentException.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`codigo`": {
                return codigo;
            }
            case "`asignatura`": {
                return asignatura;
            }
            case "`grupo`": {
                return grupo;
            }
            case "`dia`": {
                return dia;
            }
            case "`horaInicio`": {
                return horaInicio;
            }
            case "`horaFin`": {
                return horaFin;
            }
            case "`aula`": {
                return aula;
            }
            case "`uv`": {
                return uv;
            }
            case "`matricula`": {
                return matricula;
            }
            case "`docente`": {
                return docente;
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
     * Keys are quoted column names; a null field is stored as NULL.
     */
    @Override
    public final void bindToInsertValues(ContentValues values, Horarios model) {
        values.put("`codigo`", model.codigo);
        values.put("`asignatura`", model.asignatura);
        values.put("`grupo`", model.grupo);
        values.put("`dia`", model.dia);
        values.put("`horaInicio`", model.horaInicio);
        values.put("`horaFin`", model.horaFin);
        values.put("`aula`", model.aula);
        values.put("`uv`", model.uv);
        values.put("`matricula`", model.matricula);
        values.put("`docente`", model.docente);
    }

    /**
     * Binds positions 1 + start to 10 + start in the order of getCompiledStatementQuery. With
     * start 0, codigo takes the first ? and docente the tenth. Every value uses bindStringOrNull,
     * so null fields become NULL.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, Horarios model,
                                      int start) {
        sqLiteStatement.bindStringOrNull(1 + start, model.codigo);
        sqLiteStatement.bindStringOrNull(2 + start, model.asignatura);
        sqLiteStatement.bindStringOrNull(3 + start, model.grupo);
        sqLiteStatement.bindStringOrNull(4 + start, model.dia);
        sqLiteStatement.bindStringOrNull(5 + start, model.horaInicio);
        sqLiteStatement.bindStringOrNull(6 + start, model.horaFin);
        sqLiteStatement.bindStringOrNull(7 + start, model.aula);
        sqLiteStatement.bindStringOrNull(8 + start, model.uv);
        sqLiteStatement.bindStringOrNull(9 + start, model.matricula);
        sqLiteStatement.bindStringOrNull(10 + start, model.docente);
    }

    /**
     * Binds the ten SET values, then codigo again as the eleventh parameter, for WHERE. Because
     * both copies come from the same field, an update keeps the key unchanged and affects only the
     * row whose codigo equals the model's.
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement sqLiteStatement, Horarios model) {
        sqLiteStatement.bindStringOrNull(1, model.codigo);
        sqLiteStatement.bindStringOrNull(2, model.asignatura);
        sqLiteStatement.bindStringOrNull(3, model.grupo);
        sqLiteStatement.bindStringOrNull(4, model.dia);
        sqLiteStatement.bindStringOrNull(5, model.horaInicio);
        sqLiteStatement.bindStringOrNull(6, model.horaFin);
        sqLiteStatement.bindStringOrNull(7, model.aula);
        sqLiteStatement.bindStringOrNull(8, model.uv);
        sqLiteStatement.bindStringOrNull(9, model.matricula);
        sqLiteStatement.bindStringOrNull(10, model.docente);
        sqLiteStatement.bindStringOrNull(11, model.codigo);
    }

    /**
     * Binds the key to the single placeholder of getDeleteStatementQuery.
     */
    @Override
    public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement, Horarios model) {
        sqLiteStatement.bindStringOrNull(1, model.codigo);
    }

    /**
     * Reads each field by column name, so column order in the cursor does not matter. The
     * OrDefault getters give a default for an absent or NULL column.
     */
    @Override
    public final void loadFromCursor(FlowCursor cursor, Horarios model) {
        model.codigo = cursor.getStringOrDefault("codigo");
        model.asignatura = cursor.getStringOrDefault("asignatura");
        model.grupo = cursor.getStringOrDefault("grupo");
        model.dia = cursor.getStringOrDefault("dia");
        model.horaInicio = cursor.getStringOrDefault("horaInicio");
        model.horaFin = cursor.getStringOrDefault("horaFin");
        model.aula = cursor.getStringOrDefault("aula");
        model.uv = cursor.getStringOrDefault("uv");
        model.matricula = cursor.getStringOrDefault("matricula");
        model.docente = cursor.getStringOrDefault("docente");
    }

    /**
     * Counts rows whose codigo equals the model's and returns true if there is at least one.
     */
    @Override
    public final boolean exists(Horarios model, DatabaseWrapper wrapper) {
        return SQLite.selectCountOf()
                .from(Horarios.class)
                .where(getPrimaryConditionClause(model))
                .hasData(wrapper);
    }

    /**
     * codigo is the sole primary key in getCreationQuery, so it alone identifies a row.
     */
    @Override
    public final OperatorGroup getPrimaryConditionClause(Horarios model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(codigo.eq(model.codigo));
        return clause;
    }

    /**
     * Ten placeholders, in the order bindToInsertStatement fills them.
     */
    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `Horarios`(`codigo`,`asignatura`,`grupo`,`dia`,`horaInicio`,`horaFin`,`aula`,`uv`,`matricula`,`docente`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * IF NOT EXISTS leaves an existing table untouched. With codigo as primary key, a second
     * insert with the same codigo fails the key constraint instead of adding a row.
     */
    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `Horarios`(`codigo` TEXT, `asignatura` TEXT, `grupo` TEXT, `dia` TEXT, `horaInicio` TEXT, `horaFin` TEXT, `aula` TEXT, `uv` TEXT, `matricula` TEXT, `docente` TEXT, PRIMARY KEY(`codigo`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `Horarios` WHERE `codigo`=?";
    }

    /**
     * Returned with backticks, like the names in the SQL strings.
     */
    @Override
    public final String getTableName() {
        return "`Horarios`";
    }

    /**
     * Eleven placeholders: ten SET values, then codigo for WHERE, as bindToUpdateStatement binds
     * them.
     */
    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `Horarios` SET `codigo`=?,`asignatura`=?,`grupo`=?,`dia`=?,`horaInicio`=?,`horaFin`=?,`aula`=?,`uv`=?,`matricula`=?,`docente`=? WHERE `codigo`=?";
    }
}
