/*
 * Assigns the splash container of a LauncherActivity from its layout; the lookup fails with an
 * error naming mSplashContainer if the id is absent or not a FrameLayout, and unbind leaves it
 * set.
 */
package tai.geometry.fiction.activty;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tai.geometry.fiction.R;

public class LauncherActivity_ViewBinding implements Unbinder {

    // 绑定开屏广告容器。
    public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
        target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
