/*
 * Shows a feedback form with three text boxes, a top bar and a banner ad slot by overriding
 * AdActivity's getLayoutId and initView hooks; FeedbackActivity_ViewBinding fills the @BindView
 * fields and routes submit-button taps to onViewClick.
 */
package tai.geometry.fiction.activty;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.geometry.fiction.R;
import tai.geometry.fiction.ad.AdActivity;

/**
 * 问题反馈页面
 */
public class FeedbackActivity extends AdActivity {

    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.etContent1)
    EditText etContent1;
    @BindView(R.id.etContent2)
    EditText etContent2;

    // 顶部标题栏返回按钮点击回调：关闭当前页面，返回上一个页面。
    private void onBackClick(View v) {
        finish();
    }

    // 返回问题反馈页面布局。
    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    // 初始化顶部栏和底部 Banner 广告位。
    @Override
    protected void initView() {
        topBar.setTitle("问题反馈");
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.qmui_topbar_item_left_back).setOnClickListener(v -> {
            onBackClick(v);
        });

        // 在页面底部添加 Banner 广告位。
        ViewGroup bannerView2 = findViewById(R.id.bannerView2);
        showBannerAd(bannerView, bannerView2);
    }

    // 提交按钮：三个输入框都为空时提示未输入，否则提示提交成功并关闭页面。
    @OnClick
    public void onViewClick(View v) {
        // Only btnSubmit is handled; any other view id falls through the switch with no effect.
        switch (v.getId()) {
            case R.id.btnSubmit: {
                String content1 = etContent1.getText().toString();
                String content = etContent.getText().toString();
                String content2 = etContent2.getText().toString();
                // Each box is trimmed before the check, so text made only of spaces counts as
                // empty: three boxes holding "  ", "" and a newline show 未输入内容 and keep the page
                // open, while one non-blank box is enough to finish.
                if (content1.trim().isEmpty() && content.trim().isEmpty() && content2.trim().isEmpty()) {
                    Toast.makeText(this.activity, "未输入内容", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this.activity, "提交成功", Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
            }
        }
    }
}
