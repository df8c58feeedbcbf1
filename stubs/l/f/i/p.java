// Stand-in for RxHttp (not served by any registry): a form POST to ApiConfig.baseUrl + path on OkHttp,
// parsed with Gson, with the optional "read the cache when the network fails" mode of l.e_2.
package l.f.i;

import android.util.Log;

import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;

import l.e_2;
import l.f.b.b;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.ByteString;

import tai.geometry.fiction.entity.ApiConfig;

public class p {
    private static OkHttpClient client = new OkHttpClient();
    private static boolean debug;

    private final String path;
    private final Map<String, String> fields = new LinkedHashMap<>();

    private p(String path) {
        this.path = path;
    }

    public static p n(String path) {
        return new p(path);
    }

    public static void m(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    /**
     * The segmentPrint argument is ignored in this stub, unlike RxHttp, where it makes long debug
     * logs print in segments.
     */
    public static void p(boolean debugLog, boolean segmentPrint) {
        debug = debugLog;
    }

    /** Adds a form field; null values are left out. */
    public p d(String key, Object value) {
        if (value != null) fields.put(key, String.valueOf(value));
        return this;
    }

    public <T> Observable<T> b(Class<T> type) {
        return Observable.fromCallable(() -> new Gson().fromJson(execute(), type)).subscribeOn(Schedulers.io());
    }

    private String execute() throws IOException {
        String url = ApiConfig.baseUrl + path;
        FormBody.Builder form = new FormBody.Builder();
        StringBuilder key = new StringBuilder(url);
        for (Map.Entry<String, String> e : fields.entrySet()) {
            form.add(e.getKey(), e.getValue());
            if (!e_2.excludedKeys.contains(e.getKey())) key.append('&').append(e.getKey()).append('=').append(e.getValue());
        }
        File file = e_2.mode == b.REQUEST_NETWORK_FAILED_READ_CACHE && e_2.cacheDir != null
                ? new File(e_2.cacheDir, ByteString.encodeUtf8(key.toString()).md5().hex()) : null;
        if (debug) Log.d("RxHttp", "POST " + url + " " + fields);
        try (Response response = client.newCall(new Request.Builder().url(url).post(form.build()).build()).execute()) {
            String body = response.body().string();
            if (debug) Log.d("RxHttp", response.code() + " " + body);
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " " + url);
            if (file != null) store(file, body);
            return body;
        } catch (IOException e) {
            if (file == null || !file.isFile()) throw e;
            if (debug) Log.d("RxHttp", "read cache for " + url + ": " + e);
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        }
    }

    // Writes the body, then drops the oldest files while the folder is over maxSize.
    private static synchronized void store(File file, String body) {
        try {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), body.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            return;
        }
        File[] files = file.getParentFile().listFiles();
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long total = 0;
        for (File f : files) total += f.length();
        for (int i = 0; total > e_2.maxSize && i < files.length; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }
}
