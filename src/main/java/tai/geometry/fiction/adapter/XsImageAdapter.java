/*
 * Shows XsModel items as image-only sj_item cells, with Glide loading each item's image.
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

public class XsImageAdapter extends BaseQuickAdapter<XsModel, BaseViewHolder> {


    public XsImageAdapter() {
        super(R.layout.sj_item);
    }


    @Override
    protected void convert(BaseViewHolder helper, XsModel item) {
        // No text is bound here, so name and type of the item are not shown in these cells.
        Glide.with(getContext())
                .load(item.image)
                .placeholder(R.mipmap.launcher_icon)
                .error(R.mipmap.ic_qs)
                .into((ImageView) helper.getView(R.id.iv));
    }
}
