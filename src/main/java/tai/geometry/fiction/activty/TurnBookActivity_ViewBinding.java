package tai.geometry.fiction.activty;

import android.view.View;

import butterknife.Unbinder;
import butterknife.b.c;

import com.nurmemet.readbook.widget.NurReaderView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.geometry.fiction.R;

public class TurnBookActivity_ViewBinding implements Unbinder {
    /**
     * R.layout.activity_turn_book must hold the topbar and nurReaderView ids with these view
     * types.
     */
    public TurnBookActivity_ViewBinding(TurnBookActivity turnBookActivity, View view) {
        turnBookActivity.topbar = c.c(view, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        turnBookActivity.nurReaderView = c.c(view, R.id.nurReaderView, "field 'nurReaderView'", NurReaderView.class);
    }
}
