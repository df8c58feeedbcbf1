/*
 * Shows an HTML article in a ProgressWebView. start passes the title and HTML as extras. initView
 * sets the title and hands the HTML to loadArticle, which rewrites it with Jsoup on a background
 * thread and posts the result back through the top bar. That runnable closes the loading dialog
 * and loads the page on the UI thread.
 */
package tai.geometry.fiction.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import tai.geometry.fiction.R;
import tai.geometry.fiction.ad.AdActivity;
import tai.geometry.fiction.view.ProgressWebView;

public class ArticleDetailActivity extends AdActivity {

    @BindView(R.id.bannerView)
    ViewGroup bannerView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;


    /**
     * Parsing and editing run off the UI thread; the dialog is dismissed and the web view filled
     * only inside the posted runnable.
     */
    private void loadArticle(String html) {
        showLoadingDialog("加载中...");
        new Thread() {
            @Override
            public void run() {
                super.run();
                Document doc = Jsoup.parse(html);

                // 图片宽度自适应
                Elements imgElements = doc.getElementsByTag("img");
                for (Element element : imgElements) {
                    // Inline style is dropped so that width 100% and height auto decide each
                    // image's size.
                    element.removeAttr("style");
                    element.attr("width","100%").attr("height","auto");
                }
                // 去掉链接
                Elements aElements = doc.getElementsByTag("a");
                for (Element element : aElements) {
                    // Anchors keep their text and children but lose their target, so taps on them
                    // go nowhere.
                    element.removeAttr("href");
                }

                // Elements with class reply-read are removed from the page with their contents.
                Elements removing = doc.getElementsByClass("reply-read");
                if (removing != null) {
                    removing.remove();
                }
                String content = doc.html();
                topBar.post(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoadingDialog();
                        // With a null base URL, relative links and images in the content resolve
                        // against about:blank; the content is loaded as UTF-8 HTML.
                        webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                    }
                });
            }
        }.start();
    }


    public static void start(Context context, String title, String html) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("title", title);
        // This key and the one read in initView must stay identical, or the page receives null.
        intent.putExtra("cptent", html);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }

    @Override
    protected void initView() {
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String t = getIntent().getStringExtra("title");
        // Holds the HTML passed by start under "cptent".
        String url = getIntent().getStringExtra("cptent");
        topBar.setTitle(t);
        loadArticle(url);

    }
}
