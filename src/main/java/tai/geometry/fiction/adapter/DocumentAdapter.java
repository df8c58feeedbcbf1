/*
 * Binds DocumentModel items to rows of the check_file_item layout, showing a fixed text-file icon
 * beside each item's title.
 */
package tai.geometry.fiction.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import tai.geometry.fiction.R;
import tai.geometry.fiction.entity.DocumentModel;

/**
 * create an instance of this class and set it to your RecyclerView.
 */

public class DocumentAdapter extends BaseQuickAdapter<DocumentModel, BaseViewHolder> {


    public DocumentAdapter() {
        super(R.layout.check_file_item);
    }


    @Override
    protected void convert(BaseViewHolder helper, DocumentModel item) {
        // The icon is the same drawable for every row, so rows differ only by their title text.
        helper.setImageResource(R.id.img, R.mipmap.cell_txt);
        helper.setText(R.id.title, item.getTitle());

    }

}
