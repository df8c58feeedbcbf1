// Stand-in for LitePal (not served by any registry): the base of models saved as table rows.
package org.litepal.crud;

import android.content.ContentValues;

import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.util.Locale;

public class LitePalSupport {

    /** Inserts a new row and fills the id field, or updates the row whose id this model carries. */
    public boolean save() {
        ContentValues values = new ContentValues();
        Field idField = null;
        try {
            for (Field f : LitePal.columns(getClass())) {
                String col = f.getName().toLowerCase(Locale.ROOT);
                if (col.equals("id")) {
                    idField = f;
                } else {
                    values.putObject(col, f.get(this));
                }
            }
            String table = LitePal.tableName(getClass());
            Object id = idField == null ? null : idField.get(this);
            if (id != null && ((Number) id).longValue() > 0) {
                return LitePal.getDatabase().update(table, values, "id = ?", new String[]{id.toString()}) > 0;
            }
            long newId = LitePal.getDatabase().insert(table, null, values);
            if (idField != null) {
                Class<?> t = idField.getType();
                idField.set(this, t == int.class || t == Integer.class ? (Object) (int) newId : (Object) newId);
            }
            return newId != -1;
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
