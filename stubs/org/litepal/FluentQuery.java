// Stand-in for LitePal (not served by any registry): a query built from where/limit/offset.
package org.litepal;

import android.database.Cursor;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class FluentQuery {
    private String[] conditions;
    private int limit = -1;
    private int offset = -1;

    public FluentQuery where(String... conditions) {
        this.conditions = conditions;
        return this;
    }

    public FluentQuery limit(int value) {
        limit = value;
        return this;
    }

    public FluentQuery offset(int value) {
        offset = value;
        return this;
    }

    public <T> T findFirst(Class<T> modelClass) {
        limit = 1;
        List<T> list = find(modelClass);
        return list.isEmpty() ? null : list.get(0);
    }

    public <T> List<T> find(Class<T> modelClass) {
        StringBuilder sql = new StringBuilder("select * from " + LitePal.tableName(modelClass));
        String[] args = null;
        if (conditions != null && conditions.length > 0) {
            sql.append(" where ").append(conditions[0]);
            args = Arrays.copyOfRange(conditions, 1, conditions.length);
        }
        if (limit >= 0 || offset >= 0) {
            sql.append(" limit ").append(limit);
        }
        if (offset >= 0) {
            sql.append(" offset ").append(offset);
        }
        List<T> result = new ArrayList<>();
        try (Cursor c = LitePal.getDatabase().rawQuery(sql.toString(), args)) {
            List<Field> fields = LitePal.columns(modelClass);
            while (c.moveToNext()) {
                T row = modelClass.getDeclaredConstructor().newInstance();
                for (Field f : fields) {
                    int i = c.getColumnIndex(f.getName().toLowerCase(Locale.ROOT));
                    if (i >= 0 && !c.isNull(i)) {
                        f.set(row, value(f.getType(), c, i));
                    }
                }
                result.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return result;
    }

    private static Object value(Class<?> t, Cursor c, int i) {
        if (t == int.class || t == Integer.class) {
            return c.getInt(i);
        } else if (t == long.class || t == Long.class) {
            return c.getLong(i);
        } else if (t == boolean.class || t == Boolean.class) {
            return c.getInt(i) != 0;
        } else if (t == float.class || t == Float.class) {
            return c.getFloat(i);
        } else if (t == double.class || t == Double.class) {
            return c.getDouble(i);
        }
        // Every other field type gets the column as text, so a short, char, byte or Date field
        // fails in f.set, while LitePal converts those types.
        return c.getString(i);
    }
}
