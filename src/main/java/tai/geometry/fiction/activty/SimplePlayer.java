/*
 * A full-screen video page: the title and a raw id come from intent extras, the title goes to the
 * top bar and the player's controller, and playback starts during initView. The back key is passed
 * to the player first, and the activity only closes when the player does not take it.
 */
package tai.geometry.fiction.activty;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.xiao.nicevideoplayer.f_2;

import tai.geometry.fiction.R;
import tai.geometry.fiction.ad.AdActivity;

public class SimplePlayer extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_play;
    }

    /**
     * Reads both extras; each is null if the launching intent did not supply it.
     */
    private void setupPlayer() {
        String title = getIntent().getStringExtra("title");
        String rawId = getIntent().getStringExtra("rawId");
        topBar.setTitle(title);
        // The left image button is given R.id.topbar_right_btn as its id.
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(view -> {
            onBackClick(view);
        });
        videoPlayer.setPlayerType(222);
        videoPlayer.l(rawId, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);
        videoPlayer.setController(controller);
        // Playback starts straight from initView, with no user action.
        videoPlayer.start();
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected void initView() {
        setupPlayer();
    }

    @Override
    protected void onDestroy() {
        // The f_2 call runs before the base class tears down the activity.
        f_2.a().b();
        super.onDestroy();
    }

    @Override
    protected void doOnBackPressed() {
        // When the player's b() check holds, c() is called and the activity stays open; otherwise
        // normal back handling runs.
        if (this.videoPlayer != null && this.videoPlayer.b()) {
            this.videoPlayer.c();
        } else {
            super.doOnBackPressed();
        }
    }
}
