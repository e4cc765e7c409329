// Stand-in for DBFlow 4 (no reachable registry serves it): only what this app calls, over android.database.sqlite.
package com.raizlabs.android.dbflow.sql.language;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

/** SELECT ... FROM one table, with an optional WHERE condition. */
public class From<T> {

    private final Select select;
    private final ModelAdapter<T> adapter;
    private SQLOperator condition;

    From(Select select, ModelAdapter<T> adapter) {
        this.select = select;
        this.adapter = adapter;
    }

    public From<T> where(SQLOperator condition) {
        this.condition = condition;
        return this;
    }

    private Cursor query(DatabaseWrapper wrapper) {
        StringBuilder sql = new StringBuilder("SELECT ").append(select.columns).append(" FROM ")
                .append(adapter.getTableName());
        List<String> args = new ArrayList<>();
        if (condition != null) {
            sql.append(" WHERE ");
            condition.appendConditionToQuery(sql, args);
        }
        return wrapper.rawQuery(sql.toString(), args.toArray(new String[0]));
    }

    public List<T> queryList() {
        List<T> models = new ArrayList<>();
        try (Cursor cursor = query(FlowManager.getDatabase())) {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(new FlowCursor(cursor), model);
                models.add(model);
            }
        }
        return models;
    }

    public T querySingle() {
        // Reads every matching row and keeps the first, whereas DBFlow's querySingle adds LIMIT 1;
        // the result is the same.
        List<T> models = queryList();
        return models.isEmpty() ? null : models.get(0);
    }

    /** For a COUNT query: true when the count is above 0. */
    public boolean hasData(DatabaseWrapper wrapper) {
        try (Cursor cursor = query(wrapper)) {
            return cursor.moveToFirst() && cursor.getLong(0) > 0;
        }
    }
}
