// Part of the afinal FinalDb stand-in, also used by the xUtils DbUtils stand-in (the afinal library is not served by Maven Central): maps an entity
// class to one SQLite table by reflection (its simple fields are the columns, @Id or "id" the key).
package com.tsz.afinal;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;


import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class EntityTable {

    final Class<?> clazz;
    public final String table;
    final List<Field> fields = new ArrayList<Field>();
    final List<String> columns = new ArrayList<String>();
    Field idField;
    public String idColumn;

    public EntityTable(Class<?> clazz) {
        this.clazz = clazz;
        String name = annotationValue(clazz.getAnnotations(), "Table", "name");
        table = name != null && name.length() > 0 ? name : clazz.getName().replace('.', '_');
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || !simple(f.getType())) continue;
                f.setAccessible(true);
                String col = f.getName();
                String id = annotationValue(f.getAnnotations(), "Id", "column");
                if (id != null) {
                    idField = f;
                    if (id.length() > 0) col = id;
                    idColumn = col;
                }
                fields.add(f);
                columns.add(col);
            }
        }
        if (idField == null) {
            for (int i = 0; i < fields.size(); i++) {
                String n = fields.get(i).getName();
                if (n.equals("id") || n.equals("_id")) {
                    idField = fields.get(i);
                    idColumn = columns.get(i);
                }
            }
        }
    }

    /** Value of an annotation's member, for the afinal and the xUtils annotations alike; "" when unset. */
    static String annotationValue(java.lang.annotation.Annotation[] annotations, String type, String member) {
        for (java.lang.annotation.Annotation a : annotations) {
            if (a.annotationType().getSimpleName().equals(type)) {
                try {
                    return String.valueOf(a.annotationType().getMethod(member).invoke(a));
                } catch (Exception e) {
                    return "";
                }
            }
        }
        return null;
    }

    static boolean simple(Class<?> t) {
        return t.isPrimitive() || t == String.class || Number.class.isAssignableFrom(t) || t == Boolean.class;
    }

    public void create(SQLiteDatabase db) {
        StringBuilder sb = new StringBuilder("CREATE TABLE IF NOT EXISTS \"" + table + "\" (");
        for (int i = 0; i < columns.size(); i++) {
            if (i > 0) sb.append(", ");
            sb.append('"').append(columns.get(i)).append('"');
            if (fields.get(i) == idField) sb.append(" PRIMARY KEY");
        }
        db.execSQL(sb.append(")").toString());
    }

    public ContentValues values(Object entity) {
        ContentValues cv = new ContentValues();
        try {
            for (int i = 0; i < fields.size(); i++) {
                Object v = fields.get(i).get(entity);
                String col = columns.get(i);
                if (v == null) cv.putNull(col);
                else if (v instanceof Boolean) cv.put(col, ((Boolean) v) ? 1 : 0);
                else if (v instanceof Number) cv.put(col, v.toString());
                else cv.put(col, v.toString());
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return cv;
    }

    public Object idValue(Object entity) {
        try {
            return idField == null ? null : idField.get(entity);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> read(Cursor c) {
        List<T> list = new ArrayList<T>();
        try {
            while (c.moveToNext()) {
                Object o = clazz.getDeclaredConstructor().newInstance();
                for (int i = 0; i < fields.size(); i++) {
                    int idx = c.getColumnIndex(columns.get(i));
                    if (idx < 0 || c.isNull(idx)) continue;
                    Field f = fields.get(i);
                    Class<?> t = f.getType();
                    if (t == String.class) f.set(o, c.getString(idx));
                    else if (t == int.class || t == Integer.class) f.set(o, c.getInt(idx));
                    else if (t == long.class || t == Long.class) f.set(o, c.getLong(idx));
                    else if (t == boolean.class || t == Boolean.class) f.set(o, c.getInt(idx) != 0);
                    else if (t == float.class || t == Float.class) f.set(o, c.getFloat(idx));
                    else if (t == double.class || t == Double.class) f.set(o, c.getDouble(idx));
                    else if (t == short.class || t == Short.class) f.set(o, c.getShort(idx));
                }
                list.add((T) o);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            c.close();
        }
        return list;
    }
}
