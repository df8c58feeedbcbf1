/*
 * Application subclass that keeps a static reference to itself and runs start-up setup.
 * attachBaseContext installs MultiDex first. onCreate then stores the instance, calls j_2.g(true),
 * initializes LitePal, the QMUI swipe-back manager and HttpConfig, opens the database through
 * DatabaseLoader, and pre-initializes Umeng with the app key and channel string.
 */
package tai.geometry.fiction;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.umeng.commonsdk.UMConfigure;

import g.c.a.j_2;

import org.litepal.LitePal;

import tai.geometry.fiction.ad.AdConfig;
import tai.geometry.fiction.util.DatabaseLoader;
import tai.geometry.fiction.util.HttpConfig;

public class App extends Application {
    private static App instance;

    /**
     * Returns null until onCreate has run.
     */
    public static App getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        //分包
        MultiDex.install(this);

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the initializers below, so getInstance is non-null while they run.
        instance = this;

        j_2.g(true);

        //litepal数据库初始化
        LitePal.initialize(this);

        QMUISwipeBackActivityManager.init(this);

        HttpConfig.init(this);

        new DatabaseLoader().openDatabase();

        //友盟预初始化
        UMConfigure.preInit(this, AdConfig.umengAppKey, getString(R.string.channel));
    }

}
