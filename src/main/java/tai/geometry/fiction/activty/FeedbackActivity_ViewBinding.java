/*
 * Connects a FeedbackActivity to its inflated layout: the constructor assigns every @BindView
 * field from the source view and sends submit-button clicks to the activity's onViewClick.
 */
package tai.geometry.fiction.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.geometry.fiction.R;

public class FeedbackActivity_ViewBinding implements Unbinder {

    // 绑定页面中的视图和提交按钮点击事件。
    public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
        // findRequiredViewAsType fails with an error naming the quoted field when the id is
        // missing or has another view type, so all five fields are non-null once construction
        // ends.
        target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);

        target.etContent1 = Utils.findRequiredViewAsType(source, R.id.etContent1, "field 'etContent1'", EditText.class);
        target.etContent2 = Utils.findRequiredViewAsType(source, R.id.etContent2, "field 'etContent2'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClick'");
        // DebouncingOnClickListener filters out rapid repeat taps before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    /**
     * unbind leaves the target's fields assigned and the click listener attached.
     */
    @Override
    public void unbind() {
    }
}
