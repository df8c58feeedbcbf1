package tai.geometry.fiction.adapter;

import android.widget.ImageView;

import com.bumptech.glide.b;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import tai.geometry.fiction.R;
import tai.geometry.fiction.entity.XsModel;

/**
 * create an instance of this class and set it to your RecyclerView.
 */

public class XsImageAdapter extends g.a.a.a.a.a<XsModel, BaseViewHolder> {


    /**
     * Binds only the cover image into the sj_item layout; name and type are not shown.
     */
    public XsImageAdapter() {
        super(R.layout.sj_item);
    }


    @Override
    protected void h(BaseViewHolder helper, XsModel item) {
        // Uses the same image request as SearchAdapter and TabAdapter, so all three rows look
        // alike.
        b.u(o())
                .s(item.image)
                .Q(R.mipmap.launcher_icon)
                .g(R.mipmap.ic_qs)
                .p0((ImageView) helper.getView(R.id.iv));
    }
}
