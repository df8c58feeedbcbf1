package tai.geometry.fiction.adapter;

import android.widget.ImageView;

import com.bumptech.glide.b;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import tai.geometry.fiction.R;
import tai.geometry.fiction.entity.XsModel;

/**
 * create an instance of this class and set it to your RecyclerView.
 */

public class TabAdapter extends g.a.a.a.a.a<XsModel, BaseViewHolder> {


    public TabAdapter() {
        super(R.layout.item_tab1);
    }


    @Override
    protected void h(BaseViewHolder helper, XsModel item) {
        b.u(o())
                .s(item.image)
                .Q(R.mipmap.launcher_icon)
                .g(R.mipmap.ic_qs)
                .p0((ImageView) helper.getView(R.id.iv));
        helper.setText(R.id.tv1, item.name);
        helper.setText(R.id.tv2, item.type);
    }
}
