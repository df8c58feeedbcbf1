/*
 * Home screen fragment that shows a header card from the first XsModel row and a horizontal list
 * of 20 rows chosen by three tabs. Clicks that navigate only record a code in pendingAction (plus
 * clickedModel for articles) and call requestPendingAction; runPendingAction later performs the
 * recorded navigation and clears that state. Tab clicks skip that path and reload the list
 * directly.
 */
package tai.geometry.fiction.fragment;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

import org.litepal.LitePal;

import tai.geometry.fiction.R;
import tai.geometry.fiction.activty.ArticleDetailActivity;
import tai.geometry.fiction.activty.SearchActivity;
import tai.geometry.fiction.activty.SettingFragment;
import tai.geometry.fiction.ad.AdFragment;
import tai.geometry.fiction.adapter.TabAdapter;
import tai.geometry.fiction.entity.XsModel;

public class HomeFrament extends AdFragment {
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.qib1)
    QMUIAlphaImageButton qib1;
    @BindView(R.id.ivbanner)
    ImageView ivbanner;
    @BindView(R.id.bg)
    ImageView bg;
    @BindView(R.id.type1)
    TextView type1;
    @BindView(R.id.type2)
    TextView type2;
    @BindView(R.id.type3)
    TextView type3;
    @BindView(R.id.iv1)
    QMUIRadiusImageView2 iv1;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.qib2)
    QMUIAlphaImageButton qib2;
    @BindView(R.id.hot)
    TextView hot;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Created with the fragment so initView and the item listener share the same adapter.
     */
    TabAdapter adapter = new TabAdapter();

    XsModel firstModel = null;
    XsModel clickedModel = null;

    /**
     * -1 means nothing pending; 0 opens clickedModel's article, 1 opens settings, 2 opens search.
     */
    int pendingAction = -1;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void initView() {
        rv.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        rv.setAdapter(adapter);
        // Fills the list with rows 0 to 19 before the header card is filled.
        loadPage(1);
        firstModel = LitePal.findFirst(XsModel.class);
        tv1.setText(firstModel.name);
        tv2.setText(firstModel.type);
        // content is parsed as HTML, so tags render as formatting rather than as text.
        tv3.setText(Html.fromHtml(firstModel.content));
        Glide.with(activity).load(firstModel.image).into(iv1);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Reads through the fragment's adapter field rather than the wildcard-typed
                // parameter so getItem yields an XsModel.
                clickedModel = HomeFrament.this.adapter.getItem(position);
                pendingAction = 0;
                requestPendingAction();
            }
        });
    }

    private void loadPage(int page) {
        // Offset is (page - 1) * 20, so page 1 starts at row 0, page 2 at 20, page 3 at 40; a shorter
        // table gives fewer or no rows.
        List<XsModel> l = LitePal.limit(20).offset((page - 1) * 20).find(XsModel.class);
        // setList replaces the current items, so switching tabs never appends to the list.
        adapter.setList(l);
    }

    @OnClick({R.id.search, R.id.qib1, R.id.qib2, R.id.type1, R.id.type2, R.id.type3})
    public void onClick(View view) {
        // search, qib1 and qib2 break out of the switch to reach requestPendingAction; the tabs
        // return early and act at once.
        switch (view.getId()) {
            case R.id.search:
                pendingAction = 2;
                break;
            case R.id.qib1:
                pendingAction = 1;
                break;
            case R.id.qib2:
                pendingAction = 0;
                // qib2 targets the header card's row, the same record shown in tv1 to tv3.
                clickedModel = firstModel;
                break;
            case R.id.type1:
                // The chosen tab gets type_select and the other two type_select1; tabs 1, 2 and 3
                // load rows starting at 0, 20 and 40.
                type1.setBackgroundResource(R.mipmap.type_select);
                type2.setBackgroundResource(R.mipmap.type_select1);
                type3.setBackgroundResource(R.mipmap.type_select1);
                loadPage(1);
                return;
            case R.id.type2:
                type1.setBackgroundResource(R.mipmap.type_select1);
                type2.setBackgroundResource(R.mipmap.type_select);
                type3.setBackgroundResource(R.mipmap.type_select1);
                loadPage(2);
                return;
            case R.id.type3:
                type1.setBackgroundResource(R.mipmap.type_select1);
                type2.setBackgroundResource(R.mipmap.type_select1);
                type3.setBackgroundResource(R.mipmap.type_select);
                loadPage(3);
                return;
            default:
                return;
        }
        requestPendingAction();
    }

    @Override
    protected void runPendingAction() {
        // Posting to qib1 defers the navigation to the view's UI message queue instead of running
        // it inside the caller.
        qib1.post(new Runnable() {
            @Override
            public void run() {
                if (pendingAction == 0) {
                    ArticleDetailActivity.start(activity, clickedModel.name, clickedModel.content);
                } else if (pendingAction == 1) {
                    Intent intent = new Intent(activity, SettingFragment.class);
                    startActivity(intent);

                } else if (pendingAction == 2) {
                    Intent intent = new Intent(activity, SearchActivity.class);
                    startActivity(intent);
                }
                // Clearing both fields means a repeated call does nothing until a new click sets
                // them again.
                pendingAction = -1;
                clickedModel = null;
            }
        });

    }

}
