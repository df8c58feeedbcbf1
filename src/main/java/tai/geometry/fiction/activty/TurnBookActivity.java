/*
 * A page-turning reader for one shelf book. start packs the title, file path and SjModel id into
 * the intent. initView builds a book object from the path and gives it to NurReaderView. It also
 * registers this activity as the page listener, so each page change writes num and tatol back to
 * the SjModel row with that id.
 */
package tai.geometry.fiction.activty;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import butterknife.BindView;

import com.nurmemet.readbook.widget.NurReaderView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import g.d.a.f.b;
import g.d.a.h.e_2;
import g.d.a.h.f_2;

import org.litepal.LitePal;

import tai.geometry.fiction.R;
import tai.geometry.fiction.ad.AdActivity;
import tai.geometry.fiction.entity.SjModel;

public class TurnBookActivity extends AdActivity implements g.d.a.g.a {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.nurReaderView)
    NurReaderView nurReaderView;

    /**
     * The id must be the SjModel row id, because the page callback reloads that row by id to save
     * progress.
     */
    public static void start(Context context, String title, String path, long id) {
        context.startActivity(new Intent(context, TurnBookActivity.class).putExtra("path", path).putExtra("title", title).putExtra("id", id));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_turn_book;
    }

    @Override
    protected void initView() {
        String title = getIntent().getStringExtra("title");
        topbar.setTitle(title);
        topbar.addLeftBackImageButton().setOnClickListener(view -> {
            finish();
        });
        String path = getIntent().getStringExtra("path");
        // Anonymous subclass of the reader's book type: b() returns e_2.a applied to the path, and
        // e() returns an empty string.
        b mNurBook = new b(this) {

            @Override
            public String b() {
                return e_2.a(path);
            }

            @Override
            public String e() {
                return "";
            }
        };
        mNurBook.g(new f_2(this));
        mNurBook.h(false);
        nurReaderView.h(mNurBook);
        // Registers this activity as the listener that receives c on each page change.
        nurReaderView.setmPageChangeListeners(this);
    }

    // Saves the reading progress of the book on every page change
    @Override
    public void c(int num, int tatol, float per) {
        Log.i("8899", "onChange: " + num);
        // A missing extra yields id 0.
        long id = getIntent().getLongExtra("id", 0);
        SjModel sjModel = LitePal.find(SjModel.class, id);
        // These two values drive the shelf filters in SjActivity.
        sjModel.num = num;
        sjModel.tatol = tatol;
        sjModel.save();
    }
}
