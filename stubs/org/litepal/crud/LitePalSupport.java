package org.litepal.crud;

import android.content.ContentValues;

import org.litepal.LitePal;

import java.lang.reflect.Field;

/**
 * Stand-in for LitePal's model base (not served here): save() inserts a new row or updates the
 * stored one, and gives the model its id (its own id field too, where it has one).
 */
public class LitePalSupport {
    protected transient long baseObjId;

    public boolean save() {
        ContentValues values = new ContentValues();
        try {
            for (Field field : LitePal.fields(getClass())) {
                Object value = field.get(this);
                if (value == null) values.putNull(field.getName().toLowerCase());
                else if (value instanceof java.util.Date) values.put(field.getName().toLowerCase(), ((java.util.Date) value).getTime());
                else if (value instanceof Boolean) values.put(field.getName().toLowerCase(), (Boolean) value ? 1 : 0);
                else values.put(field.getName().toLowerCase(), value.toString());
            }
        } catch (IllegalAccessException e) {
            return false;
        }
        String table = LitePal.table(getClass());
        if (baseObjId > 0) {
            LitePal.getDatabase().update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)});
        } else {
            long id = LitePal.getDatabase().insert(table, null, values);
            if (id < 0) return false;
            assignId(id);
        }
        return true;
    }

    public int delete() {
        if (baseObjId <= 0) return 0;
        int rows = LitePal.delete(getClass(), baseObjId);
        baseObjId = 0;
        return rows;
    }

    public boolean isSaved() {
        return baseObjId > 0;
    }

    public long getBaseObjId() {
        return baseObjId;
    }

    /** Sets the stored id, and the model's own id field where it has one. */
    public void assignId(long id) {
        baseObjId = id;
        for (Class<?> c = getClass(); c != LitePalSupport.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField("id");
                field.setAccessible(true);
                if (field.getType() == int.class || field.getType() == Integer.class) field.set(this, (int) id);
                else if (field.getType() == long.class || field.getType() == Long.class) field.set(this, id);
                return;
            } catch (NoSuchFieldException ignored) {
            } catch (IllegalAccessException e) {
                return;
            }
        }
    }
}
