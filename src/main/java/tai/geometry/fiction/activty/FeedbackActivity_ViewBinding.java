package tai.geometry.fiction.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.geometry.fiction.R;

public class FeedbackActivity_ViewBinding implements Unbinder {

    // 绑定页面中的视图和提交按钮点击事件。
    public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
        target.etContent = c.c(source, R.id.etContent, "field 'etContent'", EditText.class);
        target.topBar = c.c(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.bannerView = c.c(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);

        target.etContent1 = c.c(source, R.id.etContent1, "field 'etContent1'", EditText.class);
        target.etContent2 = c.c(source, R.id.etContent2, "field 'etContent2'", EditText.class);
        View view;
        view = c.b(source, R.id.btnSubmit, "method 'onViewClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
