/*
 * Binds MainActivity's view fields from the given root view and routes clicks on the three tab
 * buttons to MainActivity.onClick. Each lookup uses Butter Knife's required-view helpers, which
 * throw if the id is missing or the view has the wrong type. Clicks pass through
 * DebouncingOnClickListener, which suppresses clicks that arrive in quick succession, so a double
 * tap on qib2 triggers one onClick.
 */
package tai.geometry.fiction;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIViewPager;

public class MainActivity_ViewBinding implements Unbinder {


    public MainActivity_ViewBinding(final MainActivity target, View source) {
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", QMUIViewPager.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ImageView.class);

        View view;
        // findRequiredView keeps the untyped view for attaching the listener, while castView gives
        // the field its typed reference.
        view = Utils.findRequiredView(source, R.id.qib2, "field 'qib2' and method 'onClick'");
        target.qib2 = Utils.castView(view, R.id.qib2, "field 'qib2'", QMUIAlphaImageButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.qib1, "field 'qib1' and method 'onClick'");
        target.qib1 = Utils.castView(view, R.id.qib1, "field 'qib1'", QMUIAlphaImageButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.qib3, "field 'qib3' and method 'onClick'");
        target.qib3 = Utils.castView(view, R.id.qib3, "field 'qib3'", QMUIAlphaImageButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.bannerView2 = Utils.findRequiredViewAsType(source, R.id.bannerView2, "field 'bannerView2'", FrameLayout.class);
    }

    /**
     * Empty, so the bound fields and click listeners stay in place after unbinding.
     */
    @Override
    public void unbind() {
    }
}
