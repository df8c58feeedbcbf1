/*
 * A search screen over stored novels: pressing the keyboard's search action queries XsModel rows
 * by name and fills a three-column grid. Tapping a result does not open it at once. The tapped
 * item is kept in selectedArticle and an ad is shown, and onAdFinished later opens the kept item
 * through ArticleDetailActivity.
 */
package tai.geometry.fiction.activty;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

import tai.geometry.fiction.R;
import tai.geometry.fiction.ViewIds;
import tai.geometry.fiction.ad.AdActivity;
import tai.geometry.fiction.adapter.SearchAdapter;
import tai.geometry.fiction.entity.XsModel;

public final class SearchActivity extends AdActivity {
    /**
     * Maps view ids to views already found, so repeated lookups skip findViewById; it keeps
     * insertion order.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    private SearchAdapter articleAdapter = new SearchAdapter();

    /**
     * Holds the tapped result between the click and the end of the ad; it is null when nothing is
     * waiting.
     */
    private XsModel selectedArticle;

    private void openPendingArticle() {
        if (selectedArticle != null) {
            ArticleDetailActivity.start(activity, selectedArticle.name, selectedArticle.content);
        }
        // Cleared even when nothing was opened, so a later ad finish cannot reopen the same
        // article.
        selectedArticle = null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        findViewCached(ViewIds.actionButton).setOnClickListener(view -> finish());

        ((RecyclerView) findViewCached(ViewIds.recyclerView)).setLayoutManager(new GridLayoutManager(activity, 3));
        ((RecyclerView) findViewCached(ViewIds.recyclerView)).setAdapter(articleAdapter);
        articleAdapter.setEmptyView(R.layout.empty_uibook);
        // Only records the tapped item and starts the ad; opening waits for onAdFinished.
        articleAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectedArticle = articleAdapter.getItem(position);
            showAd();
        });

        ((EditText) findViewCached(ViewIds.searchEdit)).setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                // The typed text is wrapped in % wildcards, so typing "abc" matches any name that
                // contains "abc" anywhere.
                List<XsModel> searchModels = LitePal.where("name like ?", "%" + ((EditText) findViewCached(ViewIds.searchEdit)).getText() + "%").find(XsModel.class);
                articleAdapter.setList(searchModels);
            }
            // Returning false reports the action as not consumed, so the editor's default handling
            // also runs.
            return false;
        });
    }

    @Override
    protected void onAdFinished() {
        super.onAdFinished();
        ((RecyclerView) findViewCached(ViewIds.recyclerView)).post(this::openPendingArticle);
    }

    /**
     * A missing id returns null and is not cached, so a later call tries findViewById again.
     */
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
}
