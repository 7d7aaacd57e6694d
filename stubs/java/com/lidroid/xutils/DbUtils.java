// Stand-in for xUtils 2's DbUtils (xUtils 2 is not served by Maven Central): entities kept in one SQLite
// file, mapped by the afinal stand-in's EntityTable; each table is created on first use.
package com.lidroid.xutils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.tsz.afinal.EntityTable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DbUtils {

    private final SQLiteDatabase db;
    private final Map<Class<?>, EntityTable> tables = new HashMap<Class<?>, EntityTable>();

    private DbUtils(SQLiteDatabase db) {
        this.db = db;
    }

    public static DbUtils create(Context context, String dbName) {
        return new DbUtils(context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null));
    }

    private synchronized EntityTable table(Class<?> clazz) {
        EntityTable t = tables.get(clazz);
        if (t == null) {
            t = new EntityTable(clazz);
            t.create(db);
            tables.put(clazz, t);
        }
        return t;
    }

    public void save(Object entity) throws DbException {
        try {
            EntityTable t = table(entity.getClass());
            // CONFLICT_REPLACE makes a save with an existing id overwrite that row here, where the
            // xUtils save is a plain insert.
            db.insertWithOnConflict(t.table, null, t.values(entity), SQLiteDatabase.CONFLICT_REPLACE);
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    public void saveOrUpdate(Object entity) throws DbException {
        save(entity);
    }

    public void update(Object entity) throws DbException {
        try {
            EntityTable t = table(entity.getClass());
            db.update(t.table, t.values(entity), "\"" + t.idColumn + "\" = ?", new String[]{String.valueOf(t.idValue(entity))});
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    public void delete(Object entity) throws DbException {
        try {
            EntityTable t = table(entity.getClass());
            db.delete(t.table, "\"" + t.idColumn + "\" = ?", new String[]{String.valueOf(t.idValue(entity))});
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    public void delete(Class<?> clazz, WhereBuilder where) throws DbException {
        try {
            db.delete(table(clazz).table, where.getSql(), where.getArgs());
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    public void deleteAll(Class<?> clazz) throws DbException {
        try {
            db.delete(table(clazz).table, null, null);
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    public <T> List<T> findAll(Class<T> clazz) throws DbException {
        return findAll(Selector.from(clazz));
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> findAll(Selector selector) throws DbException {
        try {
            EntityTable t = table(selector.getEntityType());
            WhereBuilder w = selector.getWhere();
            return (List<T>) t.read(db.query(t.table, null, w == null ? null : w.getSql(), w == null ? null : w.getArgs(),
                    null, null, selector.getOrderBy()));
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    public <T> T findById(Class<T> clazz, Object id) throws DbException {
        try {
            EntityTable t = table(clazz);
            List<T> list = t.read(db.query(t.table, null, "\"" + t.idColumn + "\" = ?", new String[]{String.valueOf(id)},
                    null, null, null));
            return list.isEmpty() ? null : list.get(0);
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }
}
