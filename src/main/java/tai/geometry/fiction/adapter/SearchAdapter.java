/*
 * Shows XsModel search results as item_search rows: Glide loads the item's image into the iv view,
 * and the name and type fill tv1 and tv2.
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

public class SearchAdapter extends BaseQuickAdapter<XsModel, BaseViewHolder> {


    public SearchAdapter() {
        super(R.layout.item_search);
    }


    @Override
    protected void convert(BaseViewHolder helper, XsModel item) {
        // launcher_icon shows while the image loads and ic_qs replaces it if loading fails;
        // getContext comes from the adapter once it is attached to a RecyclerView.
        Glide.with(getContext())
                .load(item.image)
                .placeholder(R.mipmap.launcher_icon)
                .error(R.mipmap.ic_qs)
                .into((ImageView) helper.getView(R.id.iv));
        helper.setText(R.id.tv1, item.name);
        helper.setText(R.id.tv2, item.type);
    }
}
