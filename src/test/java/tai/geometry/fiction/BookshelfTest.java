/*
 * Robolectric tests of the bookshelf flow against the app's LitePal store. They cover the shelf
 * screen with its read-status tabs and links, the add-book form with its file and cover pickers,
 * and the text-file chooser. They also cover the reader, whose page turns write progress back to
 * the stored book. Books are seeded by a helper that saves a name, a path and the read and total
 * counts. Lists are compared as the " | "-joined texts of their laid-out rows.
 */
package tai.geometry.fiction;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.shadows.ShadowToast;

import tai.geometry.fiction.activty.AddsjActivity;
import tai.geometry.fiction.activty.ArticleDetailActivity;
import tai.geometry.fiction.activty.CheckFileActivity;
import tai.geometry.fiction.activty.FlActivity;
import tai.geometry.fiction.activty.SjActivity;
import tai.geometry.fiction.activty.TurnBookActivity;
import tai.geometry.fiction.adapter.DocumentAdapter;
import tai.geometry.fiction.adapter.XsImageAdapter;
import tai.geometry.fiction.entity.DocumentModel;
import tai.geometry.fiction.entity.SjModel;

public class BookshelfTest extends AppTestBase {
    /**
     * The four read-status tab labels, in adapter order.
     */
    private static final String[] LABELS = {"全部", "未阅读", "已阅读", "已读完"};

    /** Recommendations, read-status tabs filtering the shelf, empty shelf, and the screen's links. */
    @Test
    public void bookshelf() throws Exception {
        SjActivity a = launch(SjActivity.class);
        RecyclerView tabs = a.findViewById(R.id.recyclerView), shelf = a.findViewById(R.id.shelfList);
        // Before any book is saved, the shelf shows a single empty-state row.
        assertEquals("暂无内容 | ", rows(shelf));
        // Seeds one book per state from num and tatol: 0 of 0 is unread, 5 of 20 is in progress,
        // and 20 of 20 is finished.
        book("b0", 0, 0);
        book("b1", 5, 20);
        SjModel read = book("b2", 20, 20);
        // The expected shelf for each tab index: all books, then unread, in progress and finished.
        String[] expect = {"b0 | b1 | b2 | ", "b0 | ", "b1 | ", "b2 | "};
        for (int t = 3; t >= 0; t--) {
            clickRow(tabs, t);
            assertEquals(expect[t], rows(shelf));
            // Laying out the tab list binds its holders so their labels can be read below.
            rows(tabs);
            for (int i = 0; i < 4; i++) {
                TextView tv = tabs.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv);
                assertEquals(LABELS[i], tv.getText().toString());
                assertEquals(i == t ? 18f : 16f, tv.getTextSize(), 0.01f);
                // Only the selected label is 18 px and opaque black; the others are 16 px with
                // 0x99 alpha, about 60%.
                assertEquals(i == t ? 0xff000000 : 0x99000000, tv.getCurrentTextColor());
            }
        }
        // With the finished tab chosen, the only row is b2, so the tap must open the reader with
        // b2's title, path and id.
        clickRow(tabs, 3);
        clickRow(shelf, 0);
        Intent next = nextStarted(a);
        assertEquals(TurnBookActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("b2", next.getStringExtra("title"));
        assertEquals("/b2", next.getStringExtra("path"));
        assertEquals((long) read.id, next.getLongExtra("id", 0));

        RecyclerView rec = a.findViewById(R.id.recommendList);
        XsImageAdapter recs = (XsImageAdapter) rec.getAdapter();
        // The recommendation list holds four items, all of the same type.
        assertEquals(4, recs.getItemCount());
        for (int i = 0; i < 4; i++) {
            assertEquals("娱乐圈小说", recs.getItem(i).type);
        }
        clickRow(rec, 1);
        next = nextStarted(a);
        assertEquals(ArticleDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(recs.getItem(1).name, next.getStringExtra("title"));
        // The content goes under the extra key cptent, exactly as the screen sends it.
        assertEquals(recs.getItem(1).content, next.getStringExtra("cptent"));

        click(a.findViewById(R.id.actionButton));
        assertEquals(AddsjActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        // Both the category text and the more text open the category list at type 6.
        for (int id : new int[]{R.id.categoryText, R.id.moreText}) {
            click(a.findViewById(id));
            next = nextStarted(a);
            assertEquals(FlActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(6, next.getIntExtra("type", 0));
        }
        click(a.findViewById(R.id.noticeClose));
        // Closing the notice hides its layout with GONE, so it takes no space.
        assertEquals(View.GONE, a.findViewById(R.id.noticeLayout).getVisibility());
    }

    /** The form's checks in order, the file chooser and cover picker results, and the saved book. */
    @Test
    public void addBook() throws Exception {
        AddsjActivity a = launch(AddsjActivity.class);
        View save = a.findViewById(R.id.save);
        // Each press of save checks the fields in order (name, then file, then cover), and the
        // toast names the first one missing.
        click(save);
        assertEquals("书籍名称不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.bookName)).setText("我的书");
        click(save);
        assertEquals("书籍不能为空", ShadowToast.getTextOfLatestToast());
        click(a.findViewById(R.id.bookFile));
        idle();
        // The file pick goes through startActivityForResult to CheckFileActivity. Its reply is fed
        // back as an OK result carrying title and path extras.
        Intent file = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(CheckFileActivity.class.getName(), file.getComponent().getClassName());
        shadowOf(a).receiveResult(file, Activity.RESULT_OK,
                new Intent().putExtra("title", "a.txt").putExtra("path", "/sd/a.txt"));
        idle();
        // The chosen title replaces the file field's text.
        assertEquals("a.txt", ((TextView) a.findViewById(R.id.bookFile)).getText().toString());
        click(save);
        assertEquals("书籍封面不能为空", ShadowToast.getTextOfLatestToast());

        // A real 2 by 2 PNG in the cache dir lets the cover result point at a readable file.
        File img = new File(app().getCacheDir(), "c.png");
        try (FileOutputStream out = new FileOutputStream(img)) {
            Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(a.findViewById(R.id.cover));
        idle();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        // The picker result carries the image as a file Uri in its data.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(img)));
        idle();
        // Nothing is stored until the save that passes all checks.
        assertTrue(LitePal.findAll(SjModel.class).isEmpty());
        click(save);
        // A complete save closes the form.
        assertTrue(a.isFinishing());
        List<SjModel> all = LitePal.findAll(SjModel.class);
        assertEquals(1, all.size());
        SjModel m = all.get(0);
        // In the stored book, the cover path is the image file's own path, the type is 玄幻, and
        // both counts start at 0.
        assertEquals("我的书|/sd/a.txt|" + img.getPath() + "|玄幻|0|0",
                m.name + "|" + m.path + "|" + m.imagepath + "|" + m.type + "|" + m.num + "|" + m.tatol);
    }

    /** The .txt files under external storage are listed; a tap returns its title and path. */
    @Test
    public void chooseFile() throws Exception {
        // The files sit two folders below external storage, so the scan has to descend; the .doc
        // file must be left out.
        File dir = new File(Environment.getExternalStorageDirectory(), "books/deep");
        dir.mkdirs();
        for (String n : new String[]{"a.txt", "b.txt", "c.doc"}) {
            Files.write(new File(dir, n).toPath(), n.getBytes());
        }
        CheckFileActivity a = launch(CheckFileActivity.class);
        RecyclerView list = a.findViewById(R.id.list);
        // The list fills in the background, so the test waits until exactly the two .txt rows are
        // there.
        await(() -> list.getAdapter().getItemCount() == 2);
        String shown = rows(list);
        assertTrue(shown, shown.contains("a.txt | ") && shown.contains("b.txt | ") && !shown.contains("c.doc"));
        // The item is read from the adapter rather than assumed, so the test does not depend on
        // which .txt comes first.
        DocumentModel d = ((DocumentAdapter) list.getAdapter()).getItem(1);
        clickRow(list, 1);
        idle();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Intent r = shadowOf(a).getResultIntent();
        assertEquals(d.getTitle(), r.getStringExtra("title"));
        // The returned path is the file's full path inside the deep folder.
        assertEquals(new File(dir, d.getTitle()).getPath(), r.getStringExtra("path"));
    }

    /** A shelf book opens the reader, whose page changes save the progress that moves it between tabs. */
    @Test
    public void reader() throws Exception {
        File txt = new File(app().getFilesDir(), "long.txt");
        StringBuilder s = new StringBuilder();
        // 400 numbered lines make a text long enough to span several pages.
        for (int i = 0; i < 400; i++) {
            s.append("第").append(i).append("行，一段很长的文字用来分页。\n");
        }
        Files.write(txt.toPath(), s.toString().getBytes("UTF-8"));
        SjModel m = book("长书", 0, 0);
        // The path is repointed at the real file after the helper saved "/长书".
        m.path = txt.getPath();
        m.save();
        SjActivity shelf = launch(SjActivity.class);
        clickRow(shelf.findViewById(R.id.shelfList), 0);
        // follow launches TurnBookActivity from the intent that the shelf row started.
        TurnBookActivity a = (TurnBookActivity) follow(shelf);
        SjModel got = LitePal.find(SjModel.class, m.id);
        int total = got.tatol;
        // Opening the book records page 1 and stores the page total in tatol.
        assertEquals(1, got.num);
        assertTrue(total > 1);
        View reader = a.findViewById(R.id.nurReaderView);
        // A tap at three quarters of the width turns to the next page and saves num 2.
        tap(reader);
        assertEquals(2, LitePal.find(SjModel.class, m.id).num);
        // With 2 of total pages read, the book appears under tab index 2.
        assertEquals("长书 | ", tab(shelf, 2));
        // total minus 2 more taps reach the last page; for example, total 5 gives pages 3, 4 and
        // 5.
        for (int i = 2; i < total; i++) {
            tap(reader);
        }
        assertEquals(total, LitePal.find(SjModel.class, m.id).num);
        // Once num equals tatol, the book leaves tab 2 and appears under tab 3.
        assertEquals("暂无内容 | ", tab(shelf, 2));
        assertEquals("长书 | ", tab(shelf, 3));
    }

    /** The shelf's rows under the read-status tab. */
    private static String tab(SjActivity shelf, int tab) {
        // Selects the tab first, then lays out and reads the shelf.
        clickRow(shelf.findViewById(R.id.recyclerView), tab);
        return rows(shelf.findViewById(R.id.shelfList));
    }

    private static void tap(View v) {
        // Down and up at the same point with zero times form a tap. x sits at 75% of the width, on
        // the view's right side, and y is 10 px down.
        float x = v.getWidth() * 0.75f;
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 10, 0));
        idle();
    }

    private static SjModel book(String name, int num, int tatol) {
        SjModel m = new SjModel();
        m.name = name;
        // The path is "/" plus the name, which the shelf-to-reader intent check expects.
        m.path = "/" + name;
        m.num = num;
        m.tatol = tatol;
        m.save();
        return m;
    }

    /** The list laid out, then its shown texts. */
    private static String rows(RecyclerView list) {
        // The list must be laid out before texts so its rows are bound; 4000 px of height fits the
        // rows used here.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return texts(list);
    }
}
