/*
 * Keeps one lazily opened SQLite database in static state, so initialize must run before any
 * query. A model's table is created with CREATE TABLE IF NOT EXISTS the first time its name is
 * seen after each open, with columns taken from fields, which walks the class and its
 * superclasses; read fills a no-argument instance from a row by lower-cased field name.
 */
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for LitePal (org.litepal, not served here): the members the app calls, over Android's
 * own SQLite. Each model class is a table named after it, with a column for each of its fields.
 */
public class LitePal {
    private static Context context;
    private static SQLiteDatabase database;
    private static final Set<String> tables = new HashSet<>();

    /**
     * Unlike LitePal, which takes its database name and model list from litepal.xml, this takes
     * only a context and always opens litepal.db.
     */
    public static void initialize(Context appContext) {
        context = appContext.getApplicationContext();
        database = null;
        tables.clear();
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (database == null || !database.isOpen()) {
            database = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
            tables.clear();
        }
        return database;
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return new FluentQuery().find(modelClass);
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    public static FluentQuery order(String column) {
        return new FluentQuery().order(column);
    }

    public static int update(Class<?> modelClass, ContentValues values, long id) {
        return getDatabase().update(table(modelClass), values, "id = ?", new String[]{String.valueOf(id)});
    }

    public static int delete(Class<?> modelClass, long id) {
        return getDatabase().delete(table(modelClass), "id = ?", new String[]{String.valueOf(id)});
    }

    /** The table of a model class, made on first use from its fields. */
    public static String table(Class<?> modelClass) {
        String name = modelClass.getSimpleName().toLowerCase();
        if (tables.add(name)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + name + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : fields(modelClass)) {
                sql.append(", ").append(field.getName().toLowerCase()).append(' ').append(sqlType(field.getType()));
            }
            getDatabase().execSQL(sql.append(')').toString());
        }
        return name;
    }

    /** The stored fields: declared, not static or transient, of a plain type, and not the id. */
    public static List<Field> fields(Class<?> modelClass) {
        List<Field> result = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()) continue;
                if (field.getName().equalsIgnoreCase("id") || sqlType(field.getType()) == null) continue;
                field.setAccessible(true);
                result.add(field);
            }
        }
        return result;
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) return "TEXT";
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == boolean.class || type == Boolean.class || type == short.class) return "INTEGER";
        if (type == java.util.Date.class) return "INTEGER";
        if (type == double.class || type == Double.class || type == float.class || type == Float.class) return "REAL";
        return null;
    }

    public static <T> T read(Cursor cursor, Class<T> modelClass) throws Exception {
        T model = modelClass.getDeclaredConstructor().newInstance();
        for (Field field : fields(modelClass)) {
            int i = cursor.getColumnIndex(field.getName().toLowerCase());
            if (i < 0 || cursor.isNull(i)) continue;
            Class<?> t = field.getType();
            if (t == String.class) field.set(model, cursor.getString(i));
            else if (t == int.class || t == Integer.class) field.set(model, cursor.getInt(i));
            else if (t == long.class || t == Long.class) field.set(model, cursor.getLong(i));
            else if (t == short.class) field.set(model, cursor.getShort(i));
            else if (t == boolean.class || t == Boolean.class) field.set(model, cursor.getInt(i) != 0);
            else if (t == double.class || t == Double.class) field.set(model, cursor.getDouble(i));
            else if (t == float.class || t == Float.class) field.set(model, cursor.getFloat(i));
            else if (t == java.util.Date.class) field.set(model, new java.util.Date(cursor.getLong(i)));
        }
        long id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
        if (model instanceof org.litepal.crud.LitePalSupport) {
            ((org.litepal.crud.LitePalSupport) model).assignId(id);
        }
        return model;
    }
}
