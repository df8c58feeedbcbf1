// Stand-in for LitePal (not served by any registry): maps models' public fields to SQLite tables
// named in assets/litepal.xml.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LitePal {
    private static Context context;
    private static SQLiteDatabase database;

    /** Only remembers the context; the database opens on the first query. */
    public static synchronized void initialize(Context c) {
        context = c;
        if (database != null) {
            database.close();
            database = null;
        }
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (database != null) {
            return database;
        }
        String name = "litepal";
        int version = 1;
        List<String> classes = new ArrayList<>();
        try (InputStream in = context.getAssets().open("litepal.xml")) {
            XmlPullParser p = Xml.newPullParser();
            p.setInput(in, "UTF-8");
            for (int e = p.getEventType(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
                if (e != XmlPullParser.START_TAG) {
                    continue;
                }
                if (p.getName().equals("dbname")) {
                    name = p.getAttributeValue(null, "value");
                } else if (p.getName().equals("version")) {
                    version = Integer.parseInt(p.getAttributeValue(null, "value"));
                } else if (p.getName().equals("mapping")) {
                    classes.add(p.getAttributeValue(null, "class"));
                }
            }
        } catch (Exception e) {
            throw new RuntimeException("cannot read litepal.xml", e);
        }
        File file = context.getDatabasePath(name + ".db");
        file.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        for (String cls : classes) {
            try {
                db.execSQL(createSql(Class.forName(cls)));
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
        }
        // The version is only recorded here; tables that already exist are never altered, unlike
        // LitePal, which adds columns for new model fields when the version in litepal.xml rises.
        db.setVersion(version);
        database = db;
        return db;
    }

    private static String createSql(Class<?> c) {
        StringBuilder sql = new StringBuilder("create table if not exists " + tableName(c)
                + " (id integer primary key autoincrement");
        for (Field f : columns(c)) {
            String col = f.getName().toLowerCase(Locale.ROOT);
            if (col.equals("id")) {
                continue;
            }
            Class<?> t = f.getType();
            String type = t == String.class ? "text"
                    : t == float.class || t == Float.class || t == double.class || t == Double.class ? "real"
                    : "integer";
            sql.append(", ").append(col).append(' ').append(type);
        }
        return sql.append(')').toString();
    }

    public static String tableName(Class<?> c) {
        return c.getSimpleName().toLowerCase(Locale.ROOT);
    }

    /** The public non-static fields, one column each. */
    public static List<Field> columns(Class<?> c) {
        List<Field> list = new ArrayList<>();
        // Only public fields, inherited ones included, become columns in this stub, whereas
        // LitePal also maps private fields; a model whose fields are private gets no columns here.
        for (Field f : c.getFields()) {
            if (!Modifier.isStatic(f.getModifiers())) {
                list.add(f);
            }
        }
        return list;
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    public static FluentQuery limit(int value) {
        return new FluentQuery().limit(value);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return new FluentQuery().find(modelClass);
    }

    public static <T> T findFirst(Class<T> modelClass) {
        return new FluentQuery().findFirst(modelClass);
    }

    public static <T> T find(Class<T> modelClass, long id) {
        return where("id = ?", String.valueOf(id)).findFirst(modelClass);
    }
}
