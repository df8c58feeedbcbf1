/*
 * Shows either the privacy policy or the user agreement in a WebView, chosen by the type extra
 * that start puts on the intent. initView sets up the WebView and its page-finished hook first,
 * then calls one of two loaders. Each loader builds a request to ApiConfig.getPolicyInfo with its
 * own umengid value and loads baseUrl plus the returned page URL, or a bundled asset page when the
 * code is not 200 or the request fails. After a page finishes loading, two JavaScript functions in
 * it receive the company and app names from string resources.
 */
package tai.geometry.fiction.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.h_2;

import io.reactivex.rxjava3.observers.DisposableObserver;

import l.f.i.p;

import tai.geometry.fiction.R;
import tai.geometry.fiction.base.BaseActivity;
import tai.geometry.fiction.entity.ApiConfig;
import tai.geometry.fiction.entity.ChannelIdConfig;
import tai.geometry.fiction.entity.PolicyInfoModel;

public class PrivacyActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;



    // 加载隐私政策页面，接口失败时加载本地页面。
    private void loadPrivacyPolicy() {
        // The dialog is closed in onError or onComplete; RxJava delivers only one of those
        // terminal events, so it is dismissed once per request.
        showLoadingDialog("加载中...");

        p request = p.n(ApiConfig.getPolicyInfo);
        request.d("umengid", "tai.geometry.fiction");
        request.d("channelId", ChannelIdConfig.getValue());


        request.b(PolicyInfoModel.class)
                .to(h_2.c(this))
                .a(new DisposableObserver<PolicyInfoModel>() {
                    @Override
                    public void onNext(PolicyInfoModel configModel) {
                        System.out.println("onNext: " + configModel);
                        // Only code 200 counts as success; any other code loads the bundled
                        // privacy_policy.html instead.
                        if (configModel.getCode() == 200) {
                            // 在 WebView 中加载隐私政策地址。
                            webView.loadUrl(ApiConfig.baseUrl + configModel.getObj().getPageUrl());
                        } else {
                            webView.loadUrl("file:///android_asset/privacy_policy.html");
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        System.out.println("onError: " + throwable.getMessage());

                        webView.loadUrl("file:///android_asset/privacy_policy.html");
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        System.out.println("onComplete");
                        dismissLoadingDialog();

                    }
                });
    }


    // 加载用户协议页面，接口失败时加载本地页面。
    private void loadUserAgreement() {
        showLoadingDialog("加载中...");

        p request = p.n(ApiConfig.getPolicyInfo);
        // Differs from loadPrivacyPolicy only in this umengid value, which has a UserRule suffix,
        // and in the user_agreement.html fallback.
        request.d("umengid", "tai.geometry.fiction.UserRule");
        request.d("channelId", ChannelIdConfig.getValue());


        request.b(PolicyInfoModel.class)
                .to(h_2.c(this))
                .a(new DisposableObserver<PolicyInfoModel>() {
                    @Override
                    public void onNext(PolicyInfoModel configModel) {
                        System.out.println("onNext: " + configModel);
                        if (configModel.getCode() == 200) {
                            // 在 WebView 中加载用户协议地址。
                            webView.loadUrl(ApiConfig.baseUrl + configModel.getObj().getPageUrl());
                        } else {
                            // 在 WebView 中加载本地用户协议页面。
                            webView.loadUrl("file:///android_asset/user_agreement.html");
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        System.out.println("onError: " + throwable.getMessage());
                        // 在 WebView 中加载本地用户协议页面。
                        webView.loadUrl("file:///android_asset/user_agreement.html");
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        System.out.println("onComplete");
                        dismissLoadingDialog();

                    }
                });
    }

    // 顶部标题栏返回按钮点击回调：关闭当前页面，返回上一个页面。
    private void onBackClick(View v) {
        finish();
    }

    // 打开页面，type 为 0 时显示隐私政策，否则显示用户协议。
    public static void start(Context context, int type) {
        // Any type other than 0 shows the user agreement, and initView defaults a missing extra to
        // 0, so an intent without it shows the privacy policy.
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }


    // 返回隐私政策/用户协议页面布局。
    @Override
    protected int getLayoutId() {
        return R.layout.privacy_ui;
    }

    @Override
    protected void initView() {
        int type = getIntent().getIntExtra("type", 0);
        // 启用 WebView JavaScript，支持页面脚本执行。
        webView.getSettings().setJavaScriptEnabled(true);
        // UTF-8 becomes the default encoding for pages that do not declare one.
        webView.getSettings().setDefaultTextEncodingName("UTF-8");

        // The client is set before either loader runs, so the first page load already reaches
        // onPageFinished.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 向页面注入公司名称
                webView.evaluateJavascript("setCompany('" + getString(R.string.companyname) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
                // 向页面注入应用名称
                webView.evaluateJavascript("textModify('" + getString(R.string.app_name) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
            }

        });

        if (type == 0)//隐私政策
        {
            topBar.setTitle("隐私政策");
            loadPrivacyPolicy();
        } else {
            topBar.setTitle("用户协议");
            loadUserAgreement();
        }
        // addLeftBackImageButton supplies QMUI's own back icon here, unlike the custom icon
        // FeedbackActivity adds.
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));
    }


}
