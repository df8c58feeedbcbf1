/*
 * Base for screens that show ads. showAd gives the interstitial to AdManager when ads are on and
 * enough time has passed since the last one, and in every case ends by running a callback,
 * onAdFinished by default. showBannerAd loads one express banner for each container it is given.
 * The static timestamps are shared by all such activities, and AdManager writes lastShowTime
 * whenever it shows an interstitial, which gates the next one.
 */
package tai.geometry.fiction.ad;

import android.util.Log;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import tai.geometry.fiction.base.BaseActivity;

/**
 * An activity with banners and the ad step: an interstitial when one is due, then onAdFinished().
 */
public abstract class AdActivity extends BaseActivity {
    /** Least time between two interstitials, in milliseconds. */
    public static int adDelay = 0;
    /**
     * Wall-clock milliseconds of the last interstitial shown, written by AdManager.show. Its start
     * value of 0 lets the first ad step pass the delay check.
     */
    public static long lastShowTime = 0L;
    public static long lastClickTime = 0L;
    public static boolean splashReady = false;

    /** Runs after the ad step, when the ad closes, fails or is not due. */
    protected void onAdFinished() {
    }

    protected void showAd() {
        showAd(this::onAdFinished);
    }

    void showAd(Runnable after) {
        // Any one of these conditions skips the interstitial. For example, with adDelay 30000 and
        // the last ad shown 10000 ms ago, after runs at once.
        if (AdConfig.disableAd || AdConfig.adClosed || AdConfig.adMode == 0
                || System.currentTimeMillis() - lastShowTime < adDelay) {
            after.run();
            return;
        }
        // AdManager runs after when the ad closes, when it fails to load, or when the SDK is not
        // initialised.
        AdManager.getInstance().showInterstitial(this, after);
    }

    protected void showBannerAd(ViewGroup bannerView, ViewGroup bannerView2) {
        if (AdConfig.disableAd || AdConfig.adClosed || !TTAdSdk.isInitSuccess()) {
            return;
        }
        // Each non-null container gets its own request, so one or two banners can be loaded.
        for (ViewGroup container : new ViewGroup[]{bannerView, bannerView2}) {
            if (container == null) {
                continue;
            }
            // Express sizes are in dp: the full screen width and 60 dp high.
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(AdConfig.getCodeId())
                    .setExpressViewAcceptedSize(ScreenUtils.getExpressWidth(this), 60)
                    .build();
            AdManager.getTTAdManager().createAdNative(this).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int code, String message) {
                    Log.i("广告TAG", "banner: " + code + " " + message);
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                    // Nothing is added if no ad came back or the screen is closing. Only the first
                    // ad in the list is placed and rendered.
                    if (ads.isEmpty() || isFinishing()) {
                        return;
                    }
                    container.removeAllViews();
                    container.addView(ads.get(0).getExpressAdView());
                    ads.get(0).render();
                }
            });
        }
    }
}
