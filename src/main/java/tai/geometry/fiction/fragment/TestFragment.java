/*
 * Lets the user pick one image, several images, videos or audio through one media-pick launcher,
 * then reports the result. onAttach registers the launcher with handlePickResult as its callback.
 * lazyLoadData wires four buttons to the pick helpers, each of which tags its request with a code
 * from 1 to 4 that handlePickResult switches on. Views are fetched through getCachedView, which
 * memoizes findViewById results in views until onDestroyView empties the map.
 */
package tai.geometry.fiction.fragment;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.activity.result.ActivityResultLauncher;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.MediaItem;
import com.quexin.pickmedialib.MediaPickContract;
import com.quexin.pickmedialib.MediaPickRequest;
import com.quexin.pickmedialib.MediaPickResult;

import java.util.LinkedHashMap;
import java.util.Map;

import tai.geometry.fiction.R;
import tai.geometry.fiction.ViewIds;
import tai.geometry.fiction.base.BaseFragment;

public final class TestFragment extends BaseFragment {
    private ActivityResultLauncher<MediaPickRequest> mediaLauncher;
    /**
     * Keyed by view id and holds only views of the current hierarchy. Misses are not stored, so a
     * lookup that returned null is tried again on the next call.
     */
    public Map<Integer, View> views = new LinkedHashMap();

    /**
     * The null check makes taps before onAttach do nothing. No maxCount is set, and code 1 tells
     * handlePickResult to read a single item's path.
     */
    private static final void pickSingleMedia(TestFragment testFragment, View view) {
        if (testFragment.mediaLauncher != null) {
            MediaPickRequest request = new MediaPickRequest();
            request.image();
            request.requestCode(1);
            testFragment.mediaLauncher.launch(request);
        }
    }

    private static final void pickImages(TestFragment testFragment, View view) {
        if (testFragment.mediaLauncher != null) {
            MediaPickRequest request = new MediaPickRequest();
            request.image();
            // Caps one pick at 9 images, and code 2 makes the result report its count as images.
            request.maxCount(9);
            request.requestCode(2);
            testFragment.mediaLauncher.launch(request);
        }
    }

    private static final void pickVideos(TestFragment testFragment, View view) {
        if (testFragment.mediaLauncher != null) {
            MediaPickRequest request = new MediaPickRequest();
            request.video();
            request.maxCount(9);
            request.requestCode(3);
            testFragment.mediaLauncher.launch(request);
        }
    }

    private static final void pickAudios(TestFragment testFragment, View view) {
        if (testFragment.mediaLauncher != null) {
            MediaPickRequest request = new MediaPickRequest();
            request.audio();
            request.maxCount(9);
            request.requestCode(4);
            testFragment.mediaLauncher.launch(request);
        }
    }

    /**
     * Failed results are ignored, and any code outside 1 to 4 falls to default and does nothing.
     * Example: code 2 with three items passes "选择了" + 3 + "张图片" along with the top bar.
     */
    private static final void handlePickResult(TestFragment testFragment, MediaPickResult result) {
        if (result.isSuccess()) {
            switch (result.getRequestCode()) {
                case 1:
                    // Needs at least one item, because get(0) on an empty list throws. Only the
                    // first path is shown even if more items came back.
                    testFragment.showLoadingDialog((QMUITopBarLayout) testFragment.getCachedView(ViewIds.topBar), ((MediaItem) result.getItems().get(0)).getPath());
                    return;
                case 2:
                    testFragment.showLoadingDialog((QMUITopBarLayout) testFragment.getCachedView(ViewIds.topBar), "选择了" + result.getItems().size() + "张图片");
                    return;
                case 3:
                    testFragment.showLoadingDialog((QMUITopBarLayout) testFragment.getCachedView(ViewIds.topBar), "选择了" + result.getItems().size() + "个视频");
                    return;
                case 4:
                    testFragment.showLoadingDialog((QMUITopBarLayout) testFragment.getCachedView(ViewIds.topBar), "选择了" + result.getItems().size() + "个音频");
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test;
    }

    @Override
    protected void initView() {
    }

    /**
     * Each cast assumes the id exists in fragment_test. If getCachedView returns null, the
     * setTitle or setOnClickListener call that follows throws a NullPointerException.
     */
    @Override
    protected void lazyLoadData() {
        ((QMUITopBarLayout) getCachedView(ViewIds.topBar)).setTitle(R.string.app_name);
        ((Button) getCachedView(ViewIds.pickImageButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                pickSingleMedia(TestFragment.this, view);
            }
        });

        ((Button) getCachedView(ViewIds.pickImagesButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                pickImages(TestFragment.this, view);
            }
        });

        ((Button) getCachedView(ViewIds.pickVideosButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                pickVideos(TestFragment.this, view);
            }
        });

        ((Button) getCachedView(ViewIds.pickAudiosButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                pickAudios(TestFragment.this, view);
            }
        });
    }

    public void clearCachedViews() {
        this.views.clear();
    }

    // Looks a view up by id once and keeps it for later calls
    public View getCachedView(int i) {
        Map<Integer, View> map = this.views;
        View view = map.get(i);
        if (view != null) {
            return view;
        }
        // Searching under getView() means that before the root exists, or after it is gone, the
        // result is null and nothing is cached.
        View view2 = getView();
        View findViewById = view2 == null ? null : view2.findViewById(i);
        if (findViewById == null) {
            return null;
        }
        map.put(i, findViewById);
        return findViewById;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registering in onAttach keeps this before the fragment is created, as the Activity
        // Result API requires. The lambda passes this so the static handler can reach the
        // fragment's views.
        this.mediaLauncher = registerForActivityResult(new MediaPickContract(), result -> handlePickResult(this, result));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache here means the next view hierarchy starts fresh, and no views from
        // the destroyed one are handed out.
        clearCachedViews();
    }
}
