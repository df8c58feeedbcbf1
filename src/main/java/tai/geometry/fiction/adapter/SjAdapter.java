/*
 * Shows SjModel entries as item_sjsj cells, each with a cover loaded by Glide and the entry's name
 * underneath.
 */
package tai.geometry.fiction.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import tai.geometry.fiction.R;
import tai.geometry.fiction.entity.SjModel;

/**
 * create an instance of this class and set it to your RecyclerView.
 */

public class SjAdapter extends BaseQuickAdapter<SjModel, BaseViewHolder> {


    public SjAdapter() {
        super(R.layout.item_sjsj);
    }


    @Override
    protected void convert(BaseViewHolder helper, SjModel item) {
        // The cover URL comes from the imagepath field; launcher_icon shows during loading and
        // ic_qs when loading fails.
        Glide.with(getContext())
                .load(item.imagepath)
                .placeholder(R.mipmap.launcher_icon)
                .error(R.mipmap.ic_qs)
                .into((ImageView) helper.getView(R.id.iv));
        helper.setText(R.id.tv1,item.name);
    }
}
