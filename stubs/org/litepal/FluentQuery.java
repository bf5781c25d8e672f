package org.litepal;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Stand-in for LitePal's query builder: where(..), order(..), then find / findFirst. */
public class FluentQuery {
    private String selection;
    private String[] selectionArgs;
    private String orderBy;

    public FluentQuery where(String... conditions) {
        if (conditions != null && conditions.length > 0) {
            selection = conditions[0];
            selectionArgs = Arrays.copyOfRange(conditions, 1, conditions.length);
        }
        return this;
    }

    public FluentQuery order(String column) {
        orderBy = column;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return query(modelClass, null);
    }

    public <T> T findFirst(Class<T> modelClass) {
        List<T> list = query(modelClass, "1");
        return list.isEmpty() ? null : list.get(0);
    }

    private <T> List<T> query(Class<T> modelClass, String limit) {
        List<T> result = new ArrayList<>();
        String table = LitePal.table(modelClass);
        // Unlike LitePal, placeholders are not counted against arguments; LitePal throws on a
        // mismatch.
        try (Cursor cursor = LitePal.getDatabase().query(table, null, selection, selectionArgs, null, null, orderBy, limit)) {
            while (cursor.moveToNext()) {
                result.add(LitePal.read(cursor, modelClass));
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return result;
    }
}
