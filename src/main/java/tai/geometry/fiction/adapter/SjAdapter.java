package tai.geometry.fiction.adapter;

import android.widget.ImageView;

import com.bumptech.glide.b;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import tai.geometry.fiction.R;
import tai.geometry.fiction.entity.SjModel;

/**
 * create an instance of this class and set it to your RecyclerView.
 */

public class SjAdapter extends g.a.a.a.a.a<SjModel, BaseViewHolder> {


    /**
     * Rows for SjModel, which keeps its cover path in imagepath rather than image.
     */
    public SjAdapter() {
        super(R.layout.item_sjsj);
    }


    @Override
    protected void h(BaseViewHolder helper, SjModel item) {
        // Loads from item.imagepath with the same two fallback resources as the other adapters.
        b.u(o())
                .s(item.imagepath)
                .Q(R.mipmap.launcher_icon)
                .g(R.mipmap.ic_qs)
                .p0((ImageView) helper.getView(R.id.iv));
        helper.setText(R.id.tv1,item.name);
    }
}
