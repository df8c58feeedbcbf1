/*
 * Second tab fragment that shows a horizontal list of 20 XsModel rows from a random offset next to
 * fixed buttons and cards. Clicks record what to open in pendingAction, with pendingIndex for
 * category screens and clickedModel for articles, then call requestPendingAction; runPendingAction
 * performs it later on qib1's message queue and clears pendingAction.
 */
package tai.geometry.fiction.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;
import java.util.Random;

import org.litepal.LitePal;

import tai.geometry.fiction.R;
import tai.geometry.fiction.activty.ArticleDetailActivity;
import tai.geometry.fiction.activty.FlActivity;
import tai.geometry.fiction.activty.SettingFragment;
import tai.geometry.fiction.ad.AdFragment;
import tai.geometry.fiction.adapter.TabAdapter;
import tai.geometry.fiction.entity.XsModel;

public class Tab2Frament extends AdFragment {
    @BindView(R.id.qib1)
    QMUIAlphaImageButton qib1;
    @BindView(R.id.bg)
    ImageView bg;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.hot)
    TextView hot;
    @BindView(R.id.qib2)
    QMUIAlphaImageButton qib2;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.qib3)
    QMUIAlphaImageButton qib3;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.iv4)
    ImageView iv4;
    @BindView(R.id.tv7)
    TextView tv7;
    @BindView(R.id.tv8)
    TextView tv8;
    @BindView(R.id.bg2)
    ImageView bg2;
    @BindView(R.id.hot1)
    TextView hot1;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * -1 means nothing pending; 0 opens settings, 1 opens FlActivity at pendingIndex, 2 opens
     * clickedModel's article.
     */
    int pendingAction = -1;
    /**
     * Category position passed to FlActivity; every path that sets pendingAction to 1 also sets
     * this, so a stale value is never used.
     */
    int pendingIndex = -1;
    XsModel clickedModel = null;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initView() {
        rv.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        // Kept as a final local so the item listener can read it with its XsModel type.
        final TabAdapter adapter = new TabAdapter();
        rv.setAdapter(adapter);
        Random r = new Random();
        // nextInt(200) gives an offset from 0 to 199, so each initView shows a different window;
        // an offset past the table's end yields an empty list.
        List<XsModel> l = LitePal.limit(20).offset(r.nextInt(200)).find(XsModel.class);
        adapter.setList(l);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter<?, ?> quickAdapter, View view, int position) {
                clickedModel = adapter.getItem(position);
                pendingAction = 2;
                requestPendingAction();
            }
        });
    }

    @Override
    protected void runPendingAction() {
        qib1.post(new Runnable() {
            @Override
            public void run() {
                if (pendingAction == 0) {
                    startActivity(new Intent(activity, SettingFragment.class));
                } else if (pendingAction == 1) {
                    FlActivity.Companion.start(activity, pendingIndex);
                } else if (pendingAction == 2) {
                    ArticleDetailActivity.start(activity, clickedModel.name,clickedModel.content);
                }
                // Only pendingAction is reset; pendingIndex and clickedModel are overwritten by
                // the next click that needs them.
                pendingAction = -1;
            }
        });
    }

    @OnClick({R.id.qib1, R.id.qib2, R.id.qib3, R.id.iv1, R.id.tv1, R.id.tv2, R.id.iv2, R.id.tv4,
            R.id.tv5, R.id.tv6, R.id.tv3, R.id.tv7, R.id.tv8, R.id.iv3, R.id.iv4})
    public void onClick(View view) {
        // The three buttons are handled first and return; any other id falls through to the card
        // switch below.
        switch (view.getId()) {
            case R.id.qib1:
                pendingAction = 0;
                requestPendingAction();
                return;
            case R.id.qib2:
                pendingAction = 1;
                pendingIndex = 0;
                requestPendingAction();
                return;
            case R.id.qib3:
                pendingAction = 1;
                pendingIndex = 1;
                requestPendingAction();
                return;
            default:
                break;
        }
        // Each card groups an image and two labels onto one index; for example tapping tv3 opens
        // index 3, the same as iv2, while tv5 maps to 4.
        switch (view.getId()) {
            case R.id.iv1:
            case R.id.tv1:
            case R.id.tv2:
                pendingIndex = 2;
                break;
            case R.id.iv2:
            case R.id.tv3:
            case R.id.tv4:
                pendingIndex = 3;
                break;
            case R.id.iv3:
            case R.id.tv5:
            case R.id.tv6:
                pendingIndex = 4;
                break;
            case R.id.iv4:
            case R.id.tv7:
            case R.id.tv8:
                pendingIndex = 5;
                break;
            default:
                // Unknown ids return without touching pendingAction.
                return;
        }
        // All card taps share action 1 and differ only by pendingIndex, 2 to 5.
        pendingAction = 1;
        requestPendingAction();
    }
}
