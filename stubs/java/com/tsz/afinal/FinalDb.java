// Stand-in for afinal's FinalDb (the afinal library is not served by Maven Central): entities kept in one
// SQLite file through EntityTable; each table is created on first use.
package com.tsz.afinal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FinalDb {

    public interface DbUpdateListener {
        void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
    }

    public static class DaoConfig {
    }

    private static final Map<String, FinalDb> DBS = new HashMap<String, FinalDb>();
    private final SQLiteDatabase db;
    private final Map<Class<?>, EntityTable> tables = new HashMap<Class<?>, EntityTable>();

    private FinalDb(Context context, String name, int version, final DbUpdateListener listener) {
        db = new SQLiteOpenHelper(context, name, null, version) {
            @Override
            public void onCreate(SQLiteDatabase d) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase d, int oldVersion, int newVersion) {
                if (listener != null) listener.onUpgrade(d, oldVersion, newVersion);
            }
        }.getWritableDatabase();
    }

    public static synchronized FinalDb create(Context context, String name, boolean debug, int version,
                                              DbUpdateListener listener) {
        FinalDb d = DBS.get(name);
        if (d == null) {
            d = new FinalDb(context.getApplicationContext() != null ? context.getApplicationContext() : context,
                    name, version, listener);
            DBS.put(name, d);
        }
        return d;
    }

    public static FinalDb create(Context context, String name) {
        return create(context, name, false, 1, null);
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

    public void save(Object entity) {
        EntityTable t = table(entity.getClass());
        db.insertWithOnConflict(t.table, null, t.values(entity), SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void update(Object entity) {
        EntityTable t = table(entity.getClass());
        db.update(t.table, t.values(entity), "\"" + t.idColumn + "\" = ?", new String[]{String.valueOf(t.idValue(entity))});
    }

    /** Deletes the row of this entity; given a class, deletes all rows of its table. */
    public void delete(Object entity) {
        if (entity instanceof Class) {
            deleteAll((Class<?>) entity);
            return;
        }
        EntityTable t = table(entity.getClass());
        db.delete(t.table, "\"" + t.idColumn + "\" = ?", new String[]{String.valueOf(t.idValue(entity))});
    }

    public void deleteAll(Class<?> clazz) {
        db.delete(table(clazz).table, null, null);
    }

    public void deleteById(Class<?> clazz, Object id) {
        EntityTable t = table(clazz);
        db.delete(t.table, "\"" + t.idColumn + "\" = ?", new String[]{String.valueOf(id)});
    }

    public <T> List<T> findAll(Class<T> clazz) {
        return findAllByWhere(clazz, null, null);
    }

    public <T> List<T> findAll(Class<T> clazz, String orderBy) {
        return findAllByWhere(clazz, null, orderBy);
    }

    public <T> T findById(Object id, Class<T> clazz) {
        EntityTable t = table(clazz);
        List<T> list = t.read(db.query(t.table, null, "\"" + t.idColumn + "\" = ?", new String[]{String.valueOf(id)},
                null, null, null));
        return list.isEmpty() ? null : list.get(0);
    }

    public <T> List<T> findAllByWhere(Class<T> clazz, String where) {
        return findAllByWhere(clazz, where, null);
    }

    public <T> List<T> findAllByWhere(Class<T> clazz, String where, String orderBy) {
        EntityTable t = table(clazz);
        return t.read(db.query(t.table, null, where, null, null, null, orderBy));
    }
}
