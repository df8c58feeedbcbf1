/*
 * Fills CheckFileActivity's top bar, list, label and both banner containers from the root view. It
 * uses Butter Knife's required-view lookups, which throw when an id is missing or the view has the
 * wrong type. No click listeners are bound here; row taps are wired by the activity itself.
 */
package tai.geometry.fiction.activty;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.geometry.fiction.R;

public class CheckFileActivity_ViewBinding implements Unbinder {


    public CheckFileActivity_ViewBinding(CheckFileActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.checkAll = Utils.findRequiredViewAsType(source, R.id.checkall, "field 'checkAll'", TextView.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
        target.bannerView2 = Utils.findRequiredViewAsType(source, R.id.bannerView2, "field 'bannerView2'", ViewGroup.class);
    }

    /**
     * Empty, so the bound fields keep their views after unbinding.
     */
    @Override
    public void unbind() {
    }
}
