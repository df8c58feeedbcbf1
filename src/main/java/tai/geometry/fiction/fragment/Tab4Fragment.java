/*
 * Shows a tab page from layout fragment_tab4 whose top bar gets a title and a right text button
 * that opens an image picker. The button builds a single-image MediaPickRequest tagged with
 * request code 1 and sends it through mediaLauncher. initView registers mediaLauncher with
 * MediaPickContract right after wiring the button.
 */
package tai.geometry.fiction.fragment;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.MediaPickContract;
import com.quexin.pickmedialib.MediaPickRequest;

import tai.geometry.fiction.R;
import tai.geometry.fiction.ad.AdFragment;

public class Tab4Fragment extends AdFragment {

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    private ActivityResultLauncher<MediaPickRequest> mediaLauncher;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab4;
    }

    @Override
    protected void initView() {
        topbar.setTitle("语录");
        topbar.addRightTextButton("选择", R.id.topbar_right_btn).setOnClickListener(v -> {
            MediaPickRequest request = new MediaPickRequest();
            request.image();
            request.requestCode(1);
            // mediaLauncher is read when the button is tapped, not when the listener is created.
            // So the assignment a few lines below is already in place before any tap.
            mediaLauncher.launch(request);
        });
        // The picked result is only checked, nothing is shown yet
        mediaLauncher = registerForActivityResult(new MediaPickContract(), result -> {
            result.isSuccess();
        });
    }

    @Override
    protected void releaseViews() {

    }
}
