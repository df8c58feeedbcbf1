/*
 * Holds one shared interstitial controller plus the static ad-SDK set-up. setActivity binds a
 * screen and starts a load. With autoShow on, that load shows the ad as soon as it arrives; with
 * it off, the ad is kept in readyAd for the next showInterstitial. showInterstitial, called from
 * AdActivity's ad step, shows the waiting ad or loads a new one, and runs its callback when the ad
 * closes or cannot load. The personalised-ads switch lives in private preferences and is read into
 * every SDK config that gets built.
 */
package tai.geometry.fiction.ad;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import tai.geometry.fiction.App;
import tai.geometry.fiction.R;

/**
 * The ad SDK's set-up, the personalised-ads switch, and the interstitial of the ad step.
 */
public class AdManager {
    private static final AdManager instance = new AdManager();

    /**
     * The activity used by the next load and show. Each setActivity and showInterstitial call
     * replaces it.
     */
    private Activity activity;
    private boolean autoShow = true;
    /**
     * A loaded ad waiting for the next ad step. It is cleared whenever an ad is shown.
     */
    private TTFullScreenVideoAd readyAd;

    public static AdManager getInstance() {
        return instance;
    }

    /** Binds the interstitial to this activity and starts loading one for it. */
    public void setActivity(Activity activity) {
        this.activity = activity;
        // This load has no callback: the ad that arrives is shown right away if autoShow is on,
        // and otherwise kept.
        load(null);
    }

    /** Off: a loaded interstitial waits for the next ad step instead of showing at once. */
    public void setAutoShow(boolean autoShow) {
        this.autoShow = autoShow;
    }

    /** Shows an interstitial on the activity, loading one first when none waits; then onFinished. */
    void showInterstitial(Activity activity, Runnable onFinished) {
        this.activity = activity;
        if (readyAd != null) {
            show(readyAd, onFinished);
        } else {
            load(onFinished);
        }
    }

    /**
     * onFinished is null for the setActivity load. When it is set, it runs if the SDK is not
     * ready, if loading fails, or when the shown ad closes.
     */
    private void load(Runnable onFinished) {
        if (!TTAdSdk.isInitSuccess()) {
            if (onFinished != null) {
                onFinished.run();
            }
            return;
        }
        AdSlot adSlot = new AdSlot.Builder().setCodeId(AdConfig.getCodeId()).build();
        getTTAdManager().createAdNative(activity).loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                if (onFinished != null) {
                    onFinished.run();
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // When a caller is waiting, the ad is always shown. Without a caller, autoShow
                // decides between showing it now and keeping it.
                if (onFinished != null || autoShow) {
                    show(ad, onFinished);
                } else {
                    readyAd = ad;
                }
            }
        });
    }

    private void show(TTFullScreenVideoAd ad, Runnable onFinished) {
        // Clearing first means a kept ad is shown only once. Stamping the time makes AdActivity
        // skip interstitials for the next adDelay ms.
        readyAd = null;
        AdActivity.lastShowTime = System.currentTimeMillis();
        ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdClose() {
                if (onFinished != null) {
                    onFinished.run();
                }
            }
        });
        ad.showFullScreenVideoAd(activity);
    }

    public static void initSdk(TTAdSdk.InitCallback callback) {
        // init must come before start, which reports success or failure to the callback.
        TTAdSdk.init(App.getInstance(), buildConfig());
        TTAdSdk.start(callback);
    }

    public static TTAdManager getTTAdManager() {
        return TTAdSdk.getAdManager();
    }

    public static boolean isPersonalizedEnabled() {
        // Defaults to on when the switch was never stored.
        return preferences().getBoolean("personalized", true);
    }

    /** Stores the switch and hands it to the ad SDK. */
    public static void setPersonalizedEnabled(boolean enabled) {
        preferences().edit().putBoolean("personalized", enabled).apply();
        // Before the SDK is initialised, storing the value is enough, because buildConfig reads it
        // when initSdk runs.
        if (TTAdSdk.isInitSuccess()) {
            TTAdSdk.updateAdConfig(buildConfig());
        }
    }

    /**
     * The app id is whatever AdConfig.getAppKey holds at call time. With the switch off, the data
     * string becomes [{"name":"personal_ads_type","value":"0"}].
     */
    private static TTAdConfig buildConfig() {
        // personal_ads_type 0 turns personalised ads off.
        return new TTAdConfig.Builder()
                .appId(AdConfig.getAppKey())
                .appName(App.getInstance().getString(R.string.app_name))
                .data("[{\"name\":\"personal_ads_type\",\"value\":\"" + (isPersonalizedEnabled() ? 1 : 0) + "\"}]")
                .build();
    }

    private static SharedPreferences preferences() {
        return App.getInstance().getSharedPreferences("ad_settings", Context.MODE_PRIVATE);
    }
}
