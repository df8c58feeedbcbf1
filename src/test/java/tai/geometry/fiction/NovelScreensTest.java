/*
 * Robolectric tests of the novel screens over the XsModel rows stored in LitePal. Before each test
 * the ad step is switched on with no delay and the ad SDK is initialised, so navigation that
 * passes through AdActivity's ad step is exercised. Each test launches a screen and clicks views
 * or list rows. It then checks the next started intent and its extras, or compares a list
 * adapter's rows with a filter over all stored novels.
 */
package tai.geometry.fiction;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.junit.Before;
import org.junit.Test;
import org.litepal.LitePal;

import tai.geometry.fiction.activty.ArticleDetailActivity;
import tai.geometry.fiction.activty.FlActivity;
import tai.geometry.fiction.activty.SearchActivity;
import tai.geometry.fiction.activty.SettingFragment;
import tai.geometry.fiction.activty.SjActivity;
import tai.geometry.fiction.ad.AdActivity;
import tai.geometry.fiction.ad.AdConfig;
import tai.geometry.fiction.ad.AdManager;
import tai.geometry.fiction.entity.XsModel;
import tai.geometry.fiction.fragment.HomeFrament;
import tai.geometry.fiction.fragment.Tab2Frament;

/** The novel screens: main tabs, home, category, category list, search and article. */
public class NovelScreensTest extends AppTestBase {

    @Before
    public void adStepOn() {
        // With adMode 1 and a zero delay, showAd tries an interstitial on every ad step. These
        // flags are static, so they are reset for each test.
        AdConfig.adMode = 1;
        AdConfig.adClosed = false;
        AdConfig.disableAd = false;
        AdActivity.adDelay = 0;
        // The callback ignores the result. AdManager.load still runs its callback when
        // initialisation did not succeed, so the ad step always finishes.
        AdManager.initSdk(new TTAdSdk.InitCallback() {
            public void success() {
            }

            public void fail(int code, String msg) {
            }
        });
    }

    /** Bottom buttons switch tabs and icons; qib2 opens the bookshelf after the ad step only. */
    @Test
    public void mainScreen() {
        MainActivity main = launch(MainActivity.class);
        // Launching the main screen starts no other activity by itself.
        assertNull(nextStarted(main));
        click(main.qib3);
        // qib3 selects the second page, index 1. The selected button's icon becomes its _sel
        // drawable and the other button's becomes _nor.
        assertEquals(1, main.viewPager.getCurrentItem());
        assertEquals(R.mipmap.tab2_sel, res(main.qib3.getDrawable()));
        assertEquals(R.mipmap.tab1_nor, res(main.qib1.getDrawable()));
        click(main.qib1);
        assertEquals(0, main.viewPager.getCurrentItem());
        assertEquals(R.mipmap.tab1_sel, res(main.qib1.getDrawable()));
        assertEquals(R.mipmap.tab2_nor, res(main.qib3.getDrawable()));
        // qib2 passes through the ad step, and the shelf intent must be present once the click has
        // been idled.
        click(main.qib2);
        started(main, SjActivity.class);
    }

    /** Featured novel, type tabs paging the list, rows, search, settings and featured button. */
    @Test
    public void homeTab() {
        MainActivity main = launch(MainActivity.class);
        View home = tab(main, HomeFrament.class);
        List<XsModel> all = LitePal.findAll(XsModel.class);
        // The featured text is the first stored novel's name followed by its type.
        assertEquals(all.get(0).name + all.get(0).type, text(home, R.id.tv1) + text(home, R.id.tv2));
        RecyclerView rv = home.findViewById(R.id.rv);
        int[] tabs = {R.id.type1, R.id.type2, R.id.type3};
        // Pages are tried in the order 2, 3, 1. Page p lists rows (p-1)*20 to p*20-1 of all stored
        // novels, so page 2 shows indices 20 to 39. Only that page's tab has the type_select
        // background.
        for (int page : new int[]{2, 3, 1}) {
            click(home.findViewById(tabs[page - 1]));
            assertEquals(names(all.subList(page * 20 - 20, page * 20)), names(rv));
            for (int t = 0; t < 3; t++) {
                assertEquals(t == page - 1 ? R.mipmap.type_select : R.mipmap.type_select1,
                        res(home.findViewById(tabs[t]).getBackground()));
            }
        }
        // After page 1 is chosen, row 1 is the second stored novel.
        clickRow(rv, 1);
        assertEquals(all.get(1).name, started(main, ArticleDetailActivity.class).getStringExtra("title"));
        click(home.findViewById(R.id.search));
        started(main, SearchActivity.class);
        click(home.findViewById(R.id.qib1));
        started(main, SettingFragment.class);
        click(home.findViewById(R.id.qib2));
        // The featured button opens the first novel, matching the featured text.
        assertEquals(all.get(0).name, started(main, ArticleDetailActivity.class).getStringExtra("title"));
    }

    /** The category tab's row opens an article, its buttons and cards open FlActivity by index. */
    @Test
    public void categoryTab() {
        MainActivity main = launch(MainActivity.class);
        View tab = tab(main, Tab2Frament.class);
        RecyclerView rv = tab.findViewById(R.id.rv);
        clickRow(rv, 0);
        assertEquals(names(rv).get(0), started(main, ArticleDetailActivity.class).getStringExtra("title"));
        // The six views map to FlActivity types by position: qib2 is 0 and tv8 is 5.
        int[] ids = {R.id.qib2, R.id.qib3, R.id.iv1, R.id.tv4, R.id.tv5, R.id.tv8};
        for (int i = 0; i < ids.length; i++) {
            click(tab.findViewById(ids[i]));
            // The default of -1 makes a missing extra fail instead of reading as 0.
            assertEquals(i, started(main, FlActivity.class).getIntExtra("type", -1));
        }
        click(tab.findViewById(R.id.qib1));
        started(main, SettingFragment.class);
    }

    /** The category list shows exactly the chosen type's novels; a tap opens one. */
    @Test
    public void categoryList() {
        // Type 3 must list exactly the novels whose type is 科幻, in store order.
        FlActivity fl = launch(FlActivity.class, new Intent(app(), FlActivity.class).putExtra("type", 3));
        RecyclerView rv = fl.findViewById(R.id.recyclerView);
        List<String> expected = names(m -> "科幻".equals(m.type));
        // Guards against passing on two empty lists.
        assertFalse(expected.isEmpty());
        assertEquals(expected, names(rv));
        clickRow(rv, 1);
        assertEquals(expected.get(1), started(fl, ArticleDetailActivity.class).getStringExtra("title"));
    }

    /** Search lists the names containing the text, shows the empty view for none, opens a hit. */
    @Test
    public void search() {
        SearchActivity s = launch(SearchActivity.class);
        EditText edit = s.findViewById(R.id.searchEdit);
        RecyclerView rv = s.findViewById(R.id.recyclerView);
        edit.setText("剑");
        // The search is triggered through the editor action, as the keyboard's search key would
        // trigger it.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        List<String> expected = names(m -> m.name.contains("剑"));
        // More than one hit is needed so that row 1 can be tapped.
        assertTrue(expected.size() > 1);
        assertEquals(expected, names(rv));
        clickRow(rv, 1);
        assertEquals(expected.get(1), started(s, ArticleDetailActivity.class).getStringExtra("title"));
        edit.setText("无此书名");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 4000);
        // The expected empty text is taken from the empty_uibook layout instead of being written
        // out.
        TextView empty = (TextView) LayoutInflater.from(s).inflate(R.layout.empty_uibook, null);
        assertEquals(empty.getText() + " | ", texts(rv));
    }

    /** The article shows its title and loads the reshaped HTML. */
    @Test
    public void article() throws Exception {
        XsModel first = LitePal.findFirst(XsModel.class);
        // The first novel's content must contain reply-read, so the check that it is removed below
        // actually tests something.
        assertTrue(first.content.contains("reply-read"));
        Activity from = launch(SearchActivity.class);
        // start is called from another activity, and follow then launches the intent it started.
        ArticleDetailActivity.start(from, first.name, first.content);
        Activity a = follow(from);
        assertEquals(first.name, ((QMUITopBarLayout) a.findViewById(R.id.topbar)).getTopBar().getTitle().toString());
        WebView web = a.findViewById(R.id.webView);
        // The page content arrives after a delay, so the test waits for loadDataWithBaseURL to be
        // called.
        await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        Document doc = Jsoup.parse(shadowOf(web).getLastLoadDataWithBaseURL().data);
        // In the reshaped HTML, images are 100% wide with no style, links have no href, and
        // reply-read elements are gone.
        assertEquals("100%", doc.selectFirst("img").attr("width"));
        assertFalse(doc.selectFirst("img").hasAttr("style"));
        assertFalse(doc.selectFirst("a").hasAttr("href"));
        assertTrue(doc.getElementsByClass("reply-read").isEmpty());
    }

    private static View tab(MainActivity main, Class<?> type) {
        // Finds the first attached fragment of the given class and returns its view; get throws if
        // none is attached.
        return main.getSupportFragmentManager().getFragments().stream().filter(type::isInstance)
                .findFirst().get().getView();
    }

    private static Intent started(Activity from, Class<?> type) {
        Intent next = nextStarted(from);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    private static int res(Drawable d) {
        // Robolectric records the resource id a drawable was created from, so icons are compared
        // by id.
        return shadowOf(d).getCreatedFromResId();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static List<String> names(List<XsModel> rows) {
        return rows.stream().map(m -> m.name).collect(Collectors.toList());
    }

    private static List<String> names(Predicate<XsModel> which) {
        return names(LitePal.findAll(XsModel.class).stream().filter(which).collect(Collectors.toList()));
    }

    private static List<String> names(RecyclerView list) {
        // The list's adapter must be a BaseQuickAdapter over XsModel, or the casts fail.
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            out.add(((XsModel) adapter.getItem(i)).name);
        }
        return out;
    }
}
