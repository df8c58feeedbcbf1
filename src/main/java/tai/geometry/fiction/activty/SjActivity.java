/*
 * A bookshelf screen with three lists: a four-column grid of recommended novels, a horizontal
 * strip of filter tabs, and a three-column grid of SjModel shelf books. Tapping a tab reloads the
 * shelf with the matching filter. Tapping a novel, a shelf book, or the category or more text
 * records the pending action in clickAction and clickPosition and shows an ad. onAdFinished then
 * posts openSelectedItem, which opens the page for that action. onResume reloads the current tab,
 * so reading progress saved while away shows up on return.
 */
package tai.geometry.fiction.activty;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import kotlin.Pair;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

import tai.geometry.fiction.R;
import tai.geometry.fiction.ViewIds;
import tai.geometry.fiction.ad.AdActivity;
import tai.geometry.fiction.adapter.SjAdapter;
import tai.geometry.fiction.adapter.TypeTabAdapter;
import tai.geometry.fiction.adapter.XsImageAdapter;
import tai.geometry.fiction.entity.SjModel;
import tai.geometry.fiction.entity.XsModel;

public final class SjActivity extends AdActivity {
    /**
     * View id to view cache used by findViewCached; found views are stored and reused.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    private XsImageAdapter articleAdapter = new XsImageAdapter();
    private TypeTabAdapter tabAdapter = new TypeTabAdapter();
    private SjAdapter sjAdapter = new SjAdapter();

    /**
     * Starts at 0, which loads every shelf book.
     */
    private int currentTab;
    /**
     * Pending action for after the ad: 0 opens a recommended novel, 1 opens a shelf book, 2 opens
     * the category page, -1 means none yet.
     */
    private int clickAction = -1;
    private int clickPosition = -1;

    /**
     * The position is resolved against the adapter only when the ad ends, not when the item was
     * tapped.
     */
    private void openSelectedItem() {
        if (clickAction == 0) {
            int pos = clickPosition;
            // Looks up the same item twice, once for its name and once for its content.
            ArticleDetailActivity.start(activity, articleAdapter.getItem(pos).name, articleAdapter.getItem(pos).content);
        } else if (clickAction == 1) {
            int pos = clickPosition;
            TurnBookActivity.start(activity, sjAdapter.getItem(pos).name, sjAdapter.getItem(pos).path, sjAdapter.getItem(pos).id);
        } else if (clickAction == 2) {
            FlActivity.Companion.start(activity, 6);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sj;
    }

    @Override
    protected void initView() {
        ((RecyclerView) findViewCached(ViewIds.recommendList)).setLayoutManager(new GridLayoutManager(activity, 4));
        ((RecyclerView) findViewCached(ViewIds.recommendList)).setAdapter(articleAdapter);
        articleAdapter.setList(LitePal.where("name = ?", "娱乐圈小说").limit(4).find(XsModel.class));
        articleAdapter.setOnItemClickListener((adapter, view, position) -> {
            clickAction = 0;
            clickPosition = position;
            showAd();
        });
        // Shows at most four novels whose type matches, fetched from LitePal on the main thread.
        articleAdapter.setList(LitePal.where("type = ?", "娱乐圈小说").limit(4).find(XsModel.class));
        ((RecyclerView) findViewCached(ViewIds.recyclerView)).setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        ((RecyclerView) findViewCached(ViewIds.recyclerView)).setAdapter(tabAdapter);
        // Keeps the tab index so onResume reloads the same filter.
        tabAdapter.setOnItemClickListener((adapter, view, position) -> {
            tabAdapter.setSelectedPosition(position);
            currentTab = position;
            loadSjModels(position);
        });

        ((RecyclerView) findViewCached(ViewIds.shelfList)).setLayoutManager(new GridLayoutManager(activity, 3));
        ((RecyclerView) findViewCached(ViewIds.shelfList)).setAdapter(sjAdapter);
        sjAdapter.setOnItemClickListener((adapter, view, position) -> {
            clickAction = 1;
            clickPosition = position;
            showAd();
        });
        // Shown when the current filter matches no shelf books.
        sjAdapter.setEmptyView(R.layout.empty);

        findViewCached(ViewIds.actionButton).setOnClickListener(view -> {
            org.jetbrains.anko.b.a.c(this, AddsjActivity.class, new Pair[0]);
        });
        findViewCached(ViewIds.backButton).setOnClickListener(view -> {
            finish();
        });
        // Hides the notice only for this screen instance; nothing is stored.
        findViewCached(ViewIds.noticeClose).setOnClickListener(view -> {
            findViewCached(ViewIds.noticeLayout).setVisibility(View.GONE);
        });

        ((TextView) findViewCached(ViewIds.categoryText)).setOnClickListener(view -> {
            // Category and more share action 2, so both open the same page after the ad.
            clickAction = 2;
            showAd();
        });
        ((TextView) findViewCached(ViewIds.moreText)).setOnClickListener(view -> {
            clickAction = 2;
            showAd();
        });
    }

    @Override
    protected void onAdFinished() {
        super.onAdFinished();
        ((RecyclerView) findViewCached(ViewIds.recyclerView)).post(this::openSelectedItem);
    }

    /**
     * Picks a query by tab from the stored page number num and page count tatol. A book with num 0
     * appears on tab 1, num 5 of tatol 120 on tab 2, and num 120 of tatol 120 on tab 3; tab 0
     * shows all books. Any other tab returns early and leaves the list unchanged.
     */
    private void loadSjModels(int tab) {
        BaseQuickAdapter adapter;
        List<SjModel> list;
        switch (tab) {
            case 1:
                adapter = sjAdapter;
                list = LitePal.where("num = ?", "0").find(SjModel.class);
                break;
            case 2:
                adapter = sjAdapter;
                // Excludes num 0 so that unopened books do not also count here.
                list = LitePal.where("num <> tatol and num <> ?", "0").find(SjModel.class);
                break;
            case 3:
                adapter = sjAdapter;
                list = LitePal.where("num = tatol and num <> ?", "0").find(SjModel.class);
                break;
            case 0:
                adapter = sjAdapter;
                list = LitePal.findAll(SjModel.class);
                break;
            default:
                return;
        }
        adapter.setList(list);
    }

    public View findViewCached(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view == null) {
                return null;
            }
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Refreshes after returning from the reader, whose page callback updates num and tatol.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadSjModels(currentTab);
    }
}
