// Stand-in for DBFlow 4 (no reachable registry serves it): only what this app calls, over android.database.sqlite.
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/** Maps one model class to its table; the app's *_Table classes hold the SQL and the bindings. */
public abstract class ModelAdapter<T> {

    /**
     * The definition is ignored here, whereas DBFlow's adapter keeps it; this stub reaches the
     * database only through FlowManager.
     */
    public ModelAdapter(DatabaseDefinition databaseDefinition) {
    }

    public abstract Class<T> getModelClass();

    public abstract T newInstance();

    public abstract Property getProperty(String columnName);

    public abstract IProperty[] getAllColumnProperties();

    public abstract void bindToInsertValues(ContentValues values, T model);

    public abstract void bindToInsertStatement(DatabaseStatement statement, T model, int start);

    public abstract void bindToUpdateStatement(DatabaseStatement statement, T model);

    public abstract void bindToDeleteStatement(DatabaseStatement statement, T model);

    public abstract void loadFromCursor(FlowCursor cursor, T model);

    public abstract boolean exists(T model, DatabaseWrapper wrapper);

    public abstract OperatorGroup getPrimaryConditionClause(T model);

    public abstract String getCompiledStatementQuery();

    public abstract String getCreationQuery();

    public abstract String getDeleteStatementQuery();

    public abstract String getTableName();

    public abstract String getUpdateStatementQuery();

    /** The INSERT that save runs; a table whose key SQLite assigns leaves the key out of it. */
    public String getInsertStatementQuery() {
        return getCompiledStatementQuery();
    }

    /** Receives the row id of an insert; tables with an AUTOINCREMENT key store it in the model. */
    public void updateAutoIncrement(T model, Number id) {
    }

    /** An update when a row with the model's key exists, else an insert. */
    public void save(T model) {
        DatabaseWrapper wrapper = FlowManager.getDatabase();
        if (exists(model, wrapper)) {
            DatabaseStatement statement = wrapper.compileStatement(getUpdateStatementQuery());
            bindToUpdateStatement(statement, model);
            // The update's row count is ignored, whereas DBFlow's save goes on to insert when its
            // update changes no row.
            statement.executeUpdateDelete();
        } else {
            DatabaseStatement statement = wrapper.compileStatement(getInsertStatementQuery());
            bindToInsertStatement(statement, model, 0);
            updateAutoIncrement(model, statement.executeInsert());
        }
    }
}
