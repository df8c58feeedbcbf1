/*
 * Runs the launch sequence: initView picks one of two config requests to
 * ApiConfig.queryConfigByKey, and their observers write ad switches into static AdConfig and
 * AdActivity fields before both reach proceedToAd. proceedToAd waits 500 ms and calls initAdSdk,
 * which either goes straight to MainActivity or initialises the analytics and ad SDKs and loads a
 * splash ad into mSplashContainer. Closing the ad, load failure, render failure and SDK init
 * failure all go through startMain. retryCount is shared by both request paths.
 */
package tai.geometry.fiction.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.rxjava.rxlife.h_2;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

import io.reactivex.rxjava3.observers.DisposableObserver;

import l.f.i.p;

import tai.geometry.fiction.MainActivity;
import tai.geometry.fiction.R;
import tai.geometry.fiction.ad.AdActivity;
import tai.geometry.fiction.ad.AdConfig;
import tai.geometry.fiction.ad.AdManager;
import tai.geometry.fiction.ad.ScreenUtils;
import tai.geometry.fiction.base.BaseActivity;
import tai.geometry.fiction.entity.AdConfigModel;
import tai.geometry.fiction.entity.ApiConfig;

/**
 * 启动页（穿山甲开屏广告 + 友盟统计）。
 * <p>
 * 先从接口拉取广告配置（失败最多重试到第 3 次），延迟 500 毫秒后初始化友盟和穿山甲，
 * 展示开屏广告；广告关闭、加载或渲染失败时进入首页。
 */
public class LauncherActivity extends BaseActivity {

    /**
     * Bound by LauncherActivity_ViewBinding; loadSplashAd shows the ad in it and startMain empties
     * it.
     */
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;


    /**
     * Counts request attempts from 1: each onError at a count of 1 or 2 increments it and repeats
     * the same request, and a failure at 3 calls proceedToAd instead, so at most three requests
     * are made.
     */
    private int retryCount = 1;

    /**
     * Opens MainActivity, empties the splash container and finishes; finish is overridden below to
     * skip the exit animation.
     */
    private void startMain() {
        startActivity(new Intent(this, MainActivity.class));
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        finish();
    }


    // 返回启动页面布局。
    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    /**
     * 拉取广告配置：从远程 API 获取广告开关和展示模式。
     */
    private void fetchAdConfig() {
        p request = p.n(ApiConfig.queryConfigByKey);
        request.d("key", AdConfig.getAppKey());

        request.b(AdConfigModel.class)
                .to(h_2.c(this))
                .a(new DisposableObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel configModel) {
                        // Only a success code reads the obj map; any other code, like a null map,
                        // just sets adClosed from closeAd, which can also set it to false.
                        if (configModel.getCode() == AdConfigModel.SUCCESSCODE) {
                            Map<String, String> map = configModel.getObj();
                            if (map != null) {
                                String status = map.get("status");
                                // status 为 0 且当前渠道的配置为 1.6 时关闭广告
                                if ("0".equals(status)) {
                                    if ("1.6".equalsIgnoreCase(map.get(getString(R.string.channel)))) {
                                        AdConfig.adClosed = true;
                                    }
                                }

                                // 关闭广告
                                if (configModel.getCloseAd() == 1) {
                                    // In this branch adClosed is only ever set to true, never
                                    // reset, so a true value from the status rule stays even when
                                    // closeAd is 0.
                                    AdConfig.adClosed = true;
                                }
                                // 广告模式
                                AdConfig.adMode = configModel.getVacation();
                                if ("0".equals(status)) {
                                    AdConfig.adMode = 0;
                                }
                                String adMode = map.get("adMode");
                                if ("1".equals(adMode)) {
                                    AdConfig.adMode = 1;
                                } else if ("2".equals(adMode)) {
                                    AdConfig.adMode = 2;
                                }
                                // 广告间隔时间（分钟），解析后转换为毫秒
                                String adDelay = map.get("adDelay");
                                if (!TextUtils.isEmpty(adDelay)) {
                                    try {
                                        // "5" becomes 5 × 60 × 1000 = 300000 ms; text that is not
                                        // an integer is printed and leaves adDelay unchanged, and
                                        // an empty or missing entry is skipped by the check above.
                                        AdActivity.adDelay = Integer.parseInt(adDelay) * 60 * 1000;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                // 关闭广告
                                AdConfig.adClosed = configModel.getCloseAd() == 1;
                            }
                        } else {
                            // 关闭广告
                            AdConfig.adClosed = configModel.getCloseAd() == 1;
                        }

                        // Reached for every onNext, whatever the code, so a delivered response
                        // never triggers a retry.
                        proceedToAd();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // 请求失败时重试，超过次数后直接继续流程
                        if (retryCount > 2) {
                            proceedToAd();
                        } else {
                            retryCount++;
                            fetchAdConfig();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    // 初始化页面：重置广告状态并拉取配置。
    @Override
    protected void initView() {
        // 防止 Home 键退出后重新打开导致重复启动
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // This flag marks an existing activity being brought forward again, and finishing here
            // keeps a second launch sequence from starting.
            finish();
            return;
        }

        // 重置广告追踪状态
        AdActivity.lastShowTime = 0L;
        AdActivity.lastClickTime = 0L;
        // Clearing these static fields on every launch means values left from an earlier run in
        // the same process are not carried over.
        AdActivity.splashReady = true;

        // AppKey 为 "1" 或广告位 id 为空时，拉取完整配置
        if ("1".equals(AdConfig.getAppKey()) || TextUtils.isEmpty(AdConfig.getCodeId())) {
            // The fallback sends a fixed key string instead of AdConfig.getAppKey(), and it also
            // stores the app name and per-store values through the AdConfig setters.
            fetchConfigFallback();
        } else {
            fetchAdConfig();
        }
    }

    /**
     * 从远程 API 拉取完整配置（广告 + 应用名 + 各渠道配置等）。
     */
    private void fetchConfigFallback() {
        p request = p.n(ApiConfig.queryConfigByKey);
        request.d("key", "tai.geometry.fiction");

        request.b(AdConfigModel.class)
                .to(h_2.c(this))
                .a(new DisposableObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel configModel) {
                        if (configModel.getCode() == AdConfigModel.SUCCESSCODE) {
                            Map<String, String> map = configModel.getObj();
                            if (map != null) {
                                AdConfig.setAppName(map.get("appName"));
                                AdConfig.setHuawei(map.get("huawei"));
                                AdConfig.setVivo(map.get("vivo"));
                                AdConfig.setXiaomi(map.get("xiaomi"));
                                AdConfig.setOppo(map.get("oppo"));

                                AdConfig.setThree(map.get("three"));

                                // 关闭广告
                                if (configModel.getCloseAd() == 1) {
                                    AdConfig.adClosed = true;
                                }
                                // 广告模式
                                AdConfig.adMode = configModel.getVacation();
                                // Here status only feeds the mode override; unlike fetchAdConfig,
                                // it is never combined with the channel entry to close ads.
                                String status = map.get("status");
                                if ("0".equals(status)) {
                                    AdConfig.adMode = 0;
                                }
                                String adMode = map.get("adMode");
                                if ("1".equals(adMode)) {
                                    AdConfig.adMode = 1;
                                } else if ("2".equals(adMode)) {
                                    AdConfig.adMode = 2;
                                }
                                // 广告间隔时间（分钟），解析后转换为毫秒
                                String adDelay = map.get("adDelay");
                                if (!TextUtils.isEmpty(adDelay)) {
                                    try {
                                        AdActivity.adDelay = Integer.parseInt(adDelay) * 60 * 1000;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                // 关闭广告
                                AdConfig.adClosed = configModel.getCloseAd() == 1;
                            }
                        } else {
                            // 关闭广告
                            AdConfig.adClosed = configModel.getCloseAd() == 1;
                        }

                        proceedToAd();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // 请求失败时重试，超过次数后直接继续流程
                        if (retryCount > 2) {
                            // Shares retryCount with fetchAdConfig, so the same three-attempt
                            // limit applies.
                            proceedToAd();
                        } else {
                            retryCount++;
                            fetchConfigFallback();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    // 配置拉取结束后，延迟初始化广告。
    private void proceedToAd() {
        // codeId 为空时关闭广告
        if (TextUtils.isEmpty(AdConfig.getCodeId())) {
            // loadSplashAd builds its AdSlot from this id, so an empty one sends initAdSdk
            // straight to startMain.
            AdConfig.adClosed = true;
        }

        // 延迟 500 毫秒后初始化广告 SDK
        final Handler handler = new Handler();
        // The no-argument Handler uses the Looper of the thread that calls proceedToAd, so
        // initAdSdk runs on that thread 500 ms later.
        handler.postDelayed(this::initAdSdk, 500);
    }


    // 初始化友盟和穿山甲，广告关闭时直接进入首页。
    private void initAdSdk() {
        // Analytics is initialised only on this branch, so with ads closed UMConfigure.init is
        // never called during launch.
        if (!AdConfig.adClosed) {
            // 初始化友盟统计
            initUmeng();

            // 初始化穿山甲
            Log.i("广告TAG", "开始初始化");
            // SDK 已初始化成功，不重复初始化
            if (TTAdSdk.isInitSuccess()) {
                Log.i("广告TAG", "初始化成功1");
                loadSplashAd();
            } else {
                // Either callback moves the flow on: success loads the splash ad, while fail marks
                // ads closed and opens MainActivity.
                AdManager.initSdk(new TTAdSdk.InitCallback() {
                    @Override
                    public void fail(int i, String s) {
                        Log.i("广告TAG", "初始化失败");
                        // 初始化失败时关闭广告并进入首页
                        AdConfig.adClosed = true;
                        startMain();

                    }

                    @Override
                    public void success() {
                        Log.i("广告TAG", "初始化成功");
                        loadSplashAd();
                    }
                });
            }
        } else {
            // 进入首页。
            startMain();
        }
    }


    // 加载并展示开屏广告。
    private void loadSplashAd() {
        // Two sizes are passed: the full screen in pixels to setImageAcceptedSize and the
        // ScreenUtils express width and height to setExpressViewAcceptedSize.
        int screenWidth = ScreenUtils.getScreenWidth(this);
        int screenHeight = ScreenUtils.getScreenHeight(this);

        float expressWidth = ScreenUtils.getExpressWidth(this);
        float expressHeight = ScreenUtils.getExpressHeight(this, screenHeight);

        // 创建开屏广告请求参数 AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getCodeId())//广告位id
                .setExpressViewAcceptedSize(expressWidth, expressHeight)
                .setImageAcceptedSize(screenWidth, screenHeight)
                .build();

        // 加载广告并且设置广告状态回调，超时时间 3500 毫秒
        AdManager.getTTAdManager().createAdNative(this).loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                if (ad == null) {
                    return;
                }
                // The container is made visible before showSplashView draws into it.
                mSplashContainer.setVisibility(View.VISIBLE);

                // 把开屏广告添加到容器中展示
                ad.showSplashView(mSplashContainer);

                // Only closing the ad leaves the page; click and show are just logged.
                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                        startMain();
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd ad) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onSplashAdShow(CSJSplashAd ad) {
                        Log.d("广告TAG", "onAdShow");
                    }
                });


            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                // Render and load failures both go straight to MainActivity, and the splash ad is
                // not retried.
                startMain();

            }

            @Override
            public void onSplashLoadSuccess() {

            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                startMain();
            }
        }, 3500);
    }

    /**
     * 初始化友盟统计：配置友盟 AppKey 并开启页面自动采集模式。
     */
    private void initUmeng() {
        // The channel string resource is passed as the analytics channel; fetchAdConfig uses the
        // same resource as a map key.
        UMConfigure.init(this, AdConfig.umengAppKey, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    @Override
    public void finish() {
        super.finish();

        // Passing 0 for both animations removes the exit transition on every finish path,
        // including startMain and the brought-to-front check.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 无标题全屏显示
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Window features must be requested before any content is added, so both calls come before
        // super.onCreate.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }


}
