/*
 * Opens the app's SQLite database maome.db, copying it from the APK assets into the app's database
 * directory on first use. If the file is already there it is opened at once; otherwise the asset
 * is streamed into it and the method calls itself, which now finds the file and opens it. A failed
 * copy deletes the partial file and returns null.
 */
package tai.geometry.fiction.util;

import android.annotation.SuppressLint;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import tai.geometry.fiction.App;

public class DatabaseLoader {

    @SuppressLint("SdCardPath")
    public SQLiteDatabase openDatabase() {
        //数据库在系统中的路径
        String DB_PATH = App.getInstance().getDatabasePath("maome.db").getParent();
        //数据库文件名
        String DB_NAME = "maome.db";
        // The path joins the database directory and the file name, which lets the copy write to
        // the place the system expects.
        String DB_PATH_INSTALL = DB_PATH + "/" + DB_NAME;
        File destFile = new File(DB_PATH_INSTALL);
        //判断路径是否存在
        if (destFile.exists()) {
            //打开数据库
            return SQLiteDatabase.openOrCreateDatabase(destFile, null);
        }

        //判断文件夹是否存在
        File destDir = new File(DB_PATH);
        // mkdir creates only the last directory, so the parent must already exist.
        if (!destDir.exists()) {
            destDir.mkdir();
        }

        //获得Assets资源
        try (InputStream is = App.getInstance().getAssets().open(DB_NAME);
             FileOutputStream fos = new FileOutputStream(destFile)) {
            byte[] buf = new byte[1024];
            int len = 0;
            // read returns -1 at end of stream, which ends the loop; each pass writes only the len
            // bytes actually read.
            while ((len = is.read(buf)) > 0) {
                fos.write(buf, 0, len);
            }
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while copying removes the partial file and makes the method return null.
            destFile.delete();
            return null;
        }
        //递归打开
        return openDatabase();
    }
}
