/*
 * Main screen holding a two-page pager that cannot be swiped, two tab buttons that switch pages,
 * banner ads and a middle button that shows an ad. initView sets the fade transition, builds the
 * pager, then requests the banners. onClick swaps the tab icons and pages, or calls showAd for
 * qib2. The AdActivity hook onAdFinished posts a start of SjActivity, so the ad button leads to
 * that screen.
 */
package tai.geometry.fiction;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tai.geometry.fiction.activty.SjActivity;
import tai.geometry.fiction.ad.AdActivity;
import tai.geometry.fiction.ad.AdConfig;
import tai.geometry.fiction.ad.AdManager;
import tai.geometry.fiction.base.BaseFragment;
import tai.geometry.fiction.fragment.HomeFrament;
import tai.geometry.fiction.fragment.Tab2Frament;

public class MainActivity extends AdActivity {

    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.bannerView2)
    FrameLayout bannerView2;
    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.bg)
    ImageView bg;
    @BindView(R.id.qib1)
    QMUIAlphaImageButton qib1;

    @BindView(R.id.qib2)
    QMUIAlphaImageButton qib2;

    @BindView(R.id.qib3)
    QMUIAlphaImageButton qib3;
    private Map<String, String> books = new HashMap<>();

    private ArrayList<BaseFragment> fragments;
    /**
     * List order fixes the page indexes the tab clicks use: index 0 is HomeFrament and index 1 is
     * Tab2Frament.
     */
    private void initPager() {
        fragments = new ArrayList<>();
        fragments.add(new HomeFrament());
        fragments.add(new Tab2Frament());
        viewPager.setAdapter(new FragmentPagerAdapterImpl(getSupportFragmentManager(), fragments));
        // With swiping off, pages change only through the qib1 and qib3 clicks.
        viewPager.setSwipeable(false);
    }


    /**
     * Returns early when ads are disabled; for adType 2 the shared AdManager is bound to this
     * activity with auto-show off before the banners are requested.
     */
    private void initBanner() {
        if (AdConfig.disableAd) return;

        if (AdConfig.adType == 2) {
            AdManager ad = AdManager.getInstance();
            ad.setActivity(this);
            ad.setAutoShow(false);
        }

        showBannerAd(bannerView, (ViewGroup) findViewById(R.id.bannerView2));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // Applies the fade animations to the transition into this activity.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

        initPager();

        initBanner();
    }

    /**
     * Serves the fragments from the list it is given, so the count and each position follow that
     * list's order.
     */
    private class FragmentPagerAdapterImpl extends FragmentPagerAdapter {
        private List<BaseFragment> fragments;

        public FragmentPagerAdapterImpl(FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    @OnClick({R.id.qib2, R.id.qib1, R.id.qib3})
    public void onClick(View view) {
        switch (view.getId()) {
            // qib2 does not navigate by itself; it calls showAd, and onAdFinished is what starts
            // SjActivity.
            case R.id.qib2:
                showAd();

                break;
            case R.id.qib1:
                // Marks qib1 selected and qib3 normal, then jumps to page 0 without animation;
                // qib3 mirrors this for page 1.
                qib1.setImageResource(R.mipmap.tab1_sel);
                qib3.setImageResource(R.mipmap.tab2_nor);
                viewPager.setCurrentItem(0, false);
                break;
            case R.id.qib3:
                qib3.setImageResource(R.mipmap.tab2_sel);
                qib1.setImageResource(R.mipmap.tab1_nor);
                viewPager.setCurrentItem(1, false);
                break;
        }
    }

    @Override
    protected void onAdFinished() {
        super.onAdFinished();
        // The start is posted onto qib1's message queue rather than run inside the callback, using
        // the activity field from AdActivity as the context.
        qib1.post(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(MainActivity.this.activity, SjActivity.class));
            }
        });
    }
}
