/*
 * Fills AboutActivity's top bar and version fields from the root view, throwing through Butter
 * Knife if either id is missing or mistyped; unbind does nothing.
 */
package tai.geometry.fiction.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.geometry.fiction.R;

public class AboutActivity_ViewBinding implements Unbinder {


    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
