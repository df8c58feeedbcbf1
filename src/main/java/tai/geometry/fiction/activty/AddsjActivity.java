/*
 * Form for adding a book: the user picks a cover image and a .txt file, enters a name, and saves a
 * SjModel. Tapping cover or file does not open a picker directly; it records pendingAction and
 * calls showAd. onAdFinished then posts handlePendingAction, which requests storage permission and
 * launches the media picker or CheckFileActivity. Results land in onMediaSelected and
 * onFileChosen, which fill bookModel's imagepath and path. onSaveClick validates before saving.
 * Views come from findViewCached, which memoizes findViewById.
 */
package tai.geometry.fiction.activty;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.MediaPickContract;
import com.quexin.pickmedialib.MediaPickRequest;
import com.quexin.pickmedialib.MediaPickResult;

import java.util.LinkedHashMap;
import java.util.Map;

import tai.geometry.fiction.R;
import tai.geometry.fiction.ViewIds;
import tai.geometry.fiction.ad.AdActivity;
import tai.geometry.fiction.entity.SjModel;
import tai.geometry.fiction.util.PermissionUtil;

public final class AddsjActivity extends AdActivity {


    /**
     * Set by the click handlers just before showAd, and read then reset to -1 by
     * handlePendingAction; -1 means nothing is pending.
     */
    private int pendingAction = -1; // 0=选择图片, 1=选择txt

    /**
     * Filled in stages: initView presets type, the pickers set imagepath and path, and onSaveClick
     * sets name and counters before saving it.
     */
    private SjModel bookModel = new SjModel();
    private ActivityResultLauncher<Intent> checkFileLauncher;
    private ActivityResultLauncher<MediaPickRequest> mediaPickerLauncher;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_addsj;
    }

    @Override
    protected void initView() {
        ((QMUITopBarLayout)findViewCached(ViewIds.topBar)).setTitle("书籍添加");
        ((QMUITopBarLayout)findViewCached(ViewIds.topBar)).addLeftBackImageButton().setOnClickListener(view -> onBackClick(this, view));

        ((ImageView)findViewCached(ViewIds.cover)).setOnClickListener(view -> onCoverClick(this, view));

        // Both launchers are registered in initView; openMediaPicker and openCheckFile launch
        // nothing while their launcher is still null.
        this.mediaPickerLauncher = registerForActivityResult(
                new MediaPickContract(),
                result -> onMediaSelected(this, result)
        );


        ((RecyclerView)findViewCached(ViewIds.recyclerView)).setLayoutManager(new GridLayoutManager(activity, 4));

        this.checkFileLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                activityResult -> onFileChosen(this, activityResult)
        );

        ((TextView)findViewCached(ViewIds.bookFile)).setOnClickListener(view -> onFileClick(this, view));

        ((QMUIAlphaImageButton)findViewCached(ViewIds.save)).setOnClickListener(view -> onSaveClick(this, view));

        // Default category written into every SjModel saved from this screen, since nothing here
        // changes it.
        this.bookModel.type = "玄幻";
    }


    // 执行待处理的操作
    @Override
    protected void onAdFinished() {
        // After the base hook, the pending action is posted through the top bar rather than run
        // inside the ad callback.
        super.onAdFinished();
        ((QMUITopBarLayout)findViewCached(ViewIds.topBar)).post(() -> handlePendingAction(this));
    }


    /**
     * 打开文件选择界面
     */
    private static final void openCheckFile(AddsjActivity addsjActivity) {
        // CheckFileActivity answers with title and path extras and RESULT_OK, which onFileChosen
        // reads.
        ActivityResultLauncher<Intent> launcher = addsjActivity.checkFileLauncher;
        if (launcher != null) {
            launcher.launch(new Intent(addsjActivity.activity, CheckFileActivity.class));
        }
    }

    /**
     * 打开媒体选择界面
     */
    private static final void openMediaPicker(AddsjActivity addsjActivity) {
        ActivityResultLauncher<MediaPickRequest> launcher = addsjActivity.mediaPickerLauncher;
        if (launcher != null) {
            // Limited to one image, so onMediaSelected can read item 0 as the whole selection.
            MediaPickRequest mediaPicker = new MediaPickRequest();
            mediaPicker.image();
            mediaPicker.maxCount(1);
            launcher.launch(mediaPicker);
        }
    }

    private static final void onBackClick(AddsjActivity addsjActivity, View view) {
        addsjActivity.finish();
    }

    /**
     * 处理媒体选择结果
     */
    private static final void onMediaSelected(AddsjActivity addsjActivity, MediaPickResult result) {
        // Only the first item is used, for both the preview and imagepath; a failed pick keeps any
        // earlier cover.
        if (result.isSuccess()) {
            Glide.with(addsjActivity.activity)
                    .load(result.getItems().get(0).getPath())
                    .into((ImageView)addsjActivity.findViewCached(ViewIds.cover));
            addsjActivity.bookModel.imagepath = result.getItems().get(0).getPath();
        }
    }

    /**
     * 处理文件选择结果
     */
    private static final void onFileChosen(AddsjActivity addsjActivity, ActivityResult result) {
        // A cancelled pick leaves the label and path unchanged.
        if (result.getResultCode() == RESULT_OK) {
            ((TextView)addsjActivity.findViewCached(ViewIds.bookFile)).setText(
                    result.getData() != null ? result.getData().getStringExtra("title") : null
            );
            // A result without an intent sets path to null, which onSaveClick then rejects as an
            // empty book.
            addsjActivity.bookModel.path =
                    result.getData() != null ? result.getData().getStringExtra("path") : null;
        }
    }

    /**
     * 文件选择按钮点击
     */
    private static final void onFileClick(AddsjActivity addsjActivity, View view) {
        // Marks the file pick as pending; the file screen opens only once the ad finishes and
        // permission is requested.
        addsjActivity.pendingAction = 1;
        addsjActivity.showAd();
    }

    /**
     * 封面选择点击
     */
    private static final void onCoverClick(AddsjActivity addsjActivity, View view) {
        // Same flow as onFileClick, but it marks the cover image pick (action 0).
        addsjActivity.pendingAction = 0;
        addsjActivity.showAd();
    }

    /**
     * 保存按钮点击
     */
    private static final void onSaveClick(AddsjActivity addsjActivity, View view) {
        // Checks name, then file, then cover; the first failure shows its toast and nothing is
        // saved. Example: with a name and a file but no cover, only the cover message appears.
        if (((EditText)addsjActivity.findViewCached(ViewIds.bookName)).getText() == null ||
                ((EditText)addsjActivity.findViewCached(ViewIds.bookName)).getText().length() == 0) {
            Toast toast = Toast.makeText(addsjActivity, "书籍名称不能为空", Toast.LENGTH_SHORT);
            toast.show();
        } else if (addsjActivity.bookModel.path == null ||
                addsjActivity.bookModel.path.length() == 0) {
            Toast toast = Toast.makeText(addsjActivity, "书籍不能为空", Toast.LENGTH_SHORT);
            toast.show();
        } else if (addsjActivity.bookModel.imagepath == null ||
                addsjActivity.bookModel.imagepath.length() == 0) {
            Toast toast = Toast.makeText(addsjActivity, "书籍封面不能为空", Toast.LENGTH_SHORT);
            toast.show();
        } else {
            // The name is read only once all three checks pass; num and tatol start at zero for a
            // new book.
            addsjActivity.bookModel.name = ((EditText)addsjActivity.findViewCached(ViewIds.bookName)).getText().toString();
            addsjActivity.bookModel.num = 0;
            addsjActivity.bookModel.tatol = 0;
            // Writes the model, then closes the form, so the user returns to the previous screen.
            addsjActivity.bookModel.save();
            addsjActivity.finish();
        }
    }

    /**
     * Both actions hand the picker launch to PermissionUtil as a callback along with the
     * MANAGE_EXTERNAL_STORAGE permission.
     */
    private static final void handlePendingAction(AddsjActivity addsjActivity) {
        switch (addsjActivity.pendingAction) {
            case 0: // 选择图片
                PermissionUtil.requestPermissions(addsjActivity.activity, () -> {
                    openMediaPicker(addsjActivity);
                }, "android.permission.MANAGE_EXTERNAL_STORAGE");
                break;

            case 1: // 选择txt文件
                PermissionUtil.requestPermissions(addsjActivity.activity, () -> {
                    openCheckFile(addsjActivity);
                }, "android.permission.MANAGE_EXTERNAL_STORAGE");
                break;

            default:
                // -1 或其他值表示无待处理操作
                break;
        }

        // Reset runs right after the request is issued, not inside the callback, so a later ad
        // finish does not repeat the action.
        addsjActivity.pendingAction = -1; // 清除状态
    }

    /**
     * Maps a view id to its view; only found views are stored, so an absent id is searched again
     * on each call.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();


    /**
     * Returns the cached view, or else findViewById's result, caching it when non-null; returns
     * null if the id is not in the layout.
     */
    public View findViewCached(final int id) {

        Map<Integer, View> cache = viewCache;
        View view = cache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(id);
        if (findViewById != null) {
            cache.put(Integer.valueOf(id), findViewById);
            return findViewById;
        }
        return null;
    }
}
