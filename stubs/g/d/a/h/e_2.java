// Stand-in for the text reader library (not served by any registry), under the name the code
// calls: reads a book file.
package g.d.a.h;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class e_2 {

    /** The file's text as UTF-8, or "" when it cannot be read. */
    public static String a(String path) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = new FileInputStream(path)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException | RuntimeException e) {
            return "";
        }
    }
}
