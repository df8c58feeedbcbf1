/*
 * init builds an OkHttpClient with a cookie jar in the RxHttpCookie folder of the external cache
 * directory and 10-second connect, read and write timeouts, and passes it to p.m. It then calls
 * p.p(true, true), gives l.e_2.h the RxHttpCache folder, a limit of 100 * 1000 and the
 * REQUEST_NETWORK_FAILED_READ_CACHE mode, and passes "time" to l.e_2.j.
 */
package tai.geometry.fiction.util;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import l.f.b.b;
import l.f.i.p;

import okhttp3.OkHttpClient;

public class HttpConfig {
    static {
        new OkHttpClient.Builder().build();
    }

    public static void init(Application application) {
        //Cookie本地持久化
        File dir = new File(application.getExternalCacheDir(), "RxHttpCookie");
        // getExternalCacheDir can return null; new File with a null parent then gives just the
        // bare folder name.
        p.m(new OkHttpClient.Builder()
                .cookieJar(new l.f.e.a(dir))
                .connectTimeout(10, TimeUnit.SECONDS)  //连接超时 10 秒
                .readTimeout(10, TimeUnit.SECONDS)     //读取超时 10 秒
                .writeTimeout(10, TimeUnit.SECONDS)    //写入超时 10 秒
                .build());
        p.p(true, true);

        //ExternalCacheDir 下的 RxHttpCache 目录为缓存区，策略为请求网络失败时读取缓存
        File cacheDir = new File(application.getExternalCacheDir(), "RxHttpCache");
        l.e_2.h(cacheDir, 100 * 1000, b.REQUEST_NETWORK_FAILED_READ_CACHE);

        l.e_2.j("time");
    }
}
