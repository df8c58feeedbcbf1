// Stand-in for RxHttp (not served by any registry): the cache settings.
package l;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import l.f.b.b;

public final class e_2 {
    public static File cacheDir;
    public static long maxSize;
    public static b mode = b.ONLY_NETWORK;
    public static final Set<String> excludedKeys = new HashSet<>();

    public static void h(File dir, long size, b cacheMode) {
        cacheDir = dir;
        maxSize = size;
        mode = cacheMode;
    }

    public static void j(String... keys) {
        excludedKeys.addAll(Arrays.asList(keys));
    }
}
