/*
 * Lists XsModel items in item_tab1 rows, with a Glide-loaded cover in iv, the name in tv1 and the
 * type in tv2.
 */
package tai.geometry.fiction.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import tai.geometry.fiction.R;
import tai.geometry.fiction.entity.XsModel;

/**
 * create an instance of this class and set it to your RecyclerView.
 */

public class TabAdapter extends BaseQuickAdapter<XsModel, BaseViewHolder> {


    public TabAdapter() {
        super(R.layout.item_tab1);
    }


    @Override
    protected void convert(BaseViewHolder helper, XsModel item) {
        // Glide cancels any earlier load on a recycled iv view before starting this one, so a
        // reused row does not show another item's cover.
        Glide.with(getContext())
                .load(item.image)
                .placeholder(R.mipmap.launcher_icon)
                .error(R.mipmap.ic_qs)
                .into((ImageView) helper.getView(R.id.iv));
        helper.setText(R.id.tv1, item.name);
        helper.setText(R.id.tv2, item.type);
    }
}
