/*
 * Lists the novels of one category in a three-column grid and opens a chosen novel's detail page
 * after an ad step. initView reads the integer type extra, maps it to a category string and fills
 * the SearchAdapter from a LitePal query. A grid tap stores the item in selectedModel and calls
 * showAd, and the onAdFinished override later reads and clears that field. Views are looked up
 * through findViewCached, which keeps findViewById results in viewCache.
 */
package tai.geometry.fiction.activty;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.LinkedHashMap;
import java.util.Map;

import org.litepal.LitePal;

import tai.geometry.fiction.R;
import tai.geometry.fiction.ViewIds;
import tai.geometry.fiction.ad.AdActivity;
import tai.geometry.fiction.adapter.SearchAdapter;
import tai.geometry.fiction.entity.XsModel;

/**
 * 分类小说列表页面，按传入的类型展示对应分类的小说。
 */
public final class FlActivity extends AdActivity {

    /**
     * Single holder for the start helper, used as FlActivity.Companion.start(context, type).
     */
    public static final Companion Companion = new Companion(null);

    private SearchAdapter adapter = new SearchAdapter();

    // 用户选中的模型
    private XsModel selectedModel;

    // 按 id 缓存已查找到的视图
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fl;
    }

    @Override
    protected void initView() {
        RecyclerView recyclerView = (RecyclerView) findViewCached(ViewIds.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this.activity, 3));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            // 记录选中的小说，广告流程结束后再打开详情页
            selectedModel = adapter.getItem(position);
            showAd();
        });

        ((QMUIAlphaImageButton) findViewCached(ViewIds.backButton)).setOnClickListener(v -> finish());

        // 按分类类型从数据库查询小说列表
        int type = getIntent().getIntExtra("type", 0);
        // Values 0 to 6 each pick one category string compared with the type column, so type 3
        // loads rows whose type equals 科幻; any other value matches no case and setList is never
        // called.
        switch (type) {
            case 0:
                adapter.setList(LitePal.where("type = ?", "武侠").find(XsModel.class));
                break;
            case 1:
                adapter.setList(LitePal.where("type = ?", "修仙").find(XsModel.class));
                break;
            case 2:
                adapter.setList(LitePal.where("type = ?", "谍战").find(XsModel.class));
                break;
            case 3:
                adapter.setList(LitePal.where("type = ?", "科幻").find(XsModel.class));
                break;
            case 4:
                adapter.setList(LitePal.where("type = ?", "历史").find(XsModel.class));
                break;
            case 5:
                adapter.setList(LitePal.where("type = ?", "青春").find(XsModel.class));
                break;
            case 6:
                adapter.setList(LitePal.where("type = ?", "娱乐圈小说").find(XsModel.class));
                break;
        }

    }

    // 广告流程结束后，打开选中小说的详情页
    @Override
    protected void onAdFinished() {
        super.onAdFinished();
        ((RecyclerView) findViewCached(ViewIds.recyclerView)).post(() -> {
            if (selectedModel != null) {
                ArticleDetailActivity.start(activity, selectedModel.name, selectedModel.content);
            }
            selectedModel = null;
        });
    }

    // 查找视图，找到后缓存起来
    public View findViewCached(int id) {
        Map<Integer, View> cache = viewCache;
        View view = cache.get(id);
        // Only non-null results are cached, so an id absent from the layout is searched again on
        // every call and null is returned each time.
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                cache.put(id, view);
            }
        }
        return view;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        // 启动分类列表页面，type 为分类下标
        public final void start(Context context, int type) {
            // The "type" key in the pair is the same name initView reads, where a missing value
            // defaults to 0 (武侠).
            org.jetbrains.anko.b.a.c(context, FlActivity.class, new Pair[]{TuplesKt.to("type", type)});
        }
    }
}
