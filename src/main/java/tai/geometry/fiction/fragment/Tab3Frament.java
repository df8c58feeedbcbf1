/*
 * Shows a tab page built from layout fragment_tab3. Its initView only sets the top bar's title,
 * and releaseViews has nothing to free.
 */
package tai.geometry.fiction.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.geometry.fiction.R;
import tai.geometry.fiction.ad.AdFragment;

public class Tab3Frament extends AdFragment {

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initView() {
        // topbar must already be bound when this runs, or setTitle is called on a null field.
        topbar.setTitle("壁纸");

    }

    @Override
    protected void releaseViews() {

    }
}
