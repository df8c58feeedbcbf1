/*
 * Shows the read-status filter labels as tabs and marks the tab at selectedIndex with larger,
 * darker text, redrawing all rows whenever the selection moves.
 */
package tai.geometry.fiction.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import tai.geometry.fiction.R;
import tai.geometry.fiction.util.ReadStatusFilters;

/**
 * create an instance of this class and set it to your RecyclerView.
 */

public class TypeTabAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Index of the highlighted tab; it starts at 0, the first label.
     */
    int selectedIndex = 0;

    public TypeTabAdapter() {
        super(R.layout.item_sjtype, ReadStatusFilters.getReadStatusList());
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tv = helper.getView(R.id.tv);
        helper.setText(R.id.tv, item);
        // getItemPosition finds the row from the label's value; the four labels differ, so each
        // maps to its own index.
        if (getItemPosition(item) == selectedIndex) {
            tv.setTextSize(18);
            tv.setTextColor(Color.parseColor("#000000"));
        } else {
            tv.setTextSize(16);
            // The colour is in ARGB form: alpha 0x99 (153 of 255, about 60%) gives a lighter black
            // than the selected tab.
            tv.setTextColor(Color.parseColor("#99000000"));
        }
    }

    /**
     * Rebinds every row so the old tab loses its highlight; an index outside 0 to 3 leaves no tab
     * highlighted.
     */
    public void setSelectedPosition(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }
}
