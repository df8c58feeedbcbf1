/*
 * Binds the top bar and the reader view of TurnBookActivity from the layout.
 */
package tai.geometry.fiction.activty;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nurmemet.readbook.widget.NurReaderView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.geometry.fiction.R;

public class TurnBookActivity_ViewBinding implements Unbinder {
    /**
     * Throws if either id is missing from the layout or does not have the expected view type.
     */
    public TurnBookActivity_ViewBinding(TurnBookActivity turnBookActivity, View view) {
        turnBookActivity.topbar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        turnBookActivity.nurReaderView = Utils.findRequiredViewAsType(view, R.id.nurReaderView, "field 'nurReaderView'", NurReaderView.class);
    }

    @Override
    public void unbind() {
    }
}
