/*
 * A settings screen (an activity, despite the class name) with a back button, a
 * personalized-recommendation toggle and links to feedback and two privacy pages. The toggle icon
 * mirrors AdManager's stored flag when the screen opens. The toggle is shown only for three
 * channel values from a string resource. Clicks arrive through viewClick, which the generated
 * binding class attaches to each clickable id.
 */
package tai.geometry.fiction.activty;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.geometry.fiction.R;
import tai.geometry.fiction.ad.AdActivity;
import tai.geometry.fiction.ad.AdManager;

/**
 * 我的
 */
public class SettingFragment extends AdActivity {

    /**
     * Filled in by the binding class before initView runs.
     */
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initView() {
        topBar.setTitle("我的");
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The icon starts from the stored setting, not from any earlier state of this screen.
        if (AdManager.isPersonalizedEnabled()) {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
        } else {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
        }
        // The channel string is compared with three fixed names; any other channel hides the
        // toggle entirely.
        if("vivo".equals(getString(R.string.channel))||"xiaomi".equals(getString(R.string.channel))||"baidu".equals(getString(R.string.channel))){
            qib_user_notice.setVisibility(View.VISIBLE);
        }else {
            qib_user_notice.setVisibility(View.GONE);
        }
    }

    /**
     * No ids are listed here; the binding class itself decides which views call this method.
     */
    @OnClick
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.qib_user_notice:
                // Reads the current flag, then stores the opposite value and sets the matching
                // icon and toast, so icon and setting stay in step.
                if (AdManager.isPersonalizedEnabled()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdManager.setPersonalizedEnabled(false);
                    Toast.makeText(activity, "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdManager.setPersonalizedEnabled(true);
                    Toast.makeText(activity, "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.feedback:
                startActivity(new Intent(activity, FeedbackActivity.class));
                break;
            // The policy and privacy rows open the same activity and differ only in the int passed
            // to it.
            case R.id.policy:
                PrivacyActivity.start(activity, 1);
                break;
            case R.id.layoutPrivacy:
                PrivacyActivity.start(activity, 0);
                break;
        }
    }
}
