/*
 * Lists the .txt files found under external storage so the user can pick one as a book. initView
 * sets up the list and banner ads, then scans the storage root recursively on a background thread
 * and hands the results to the adapter on the UI thread. Tapping a row only records its position
 * and shows an ad. onAdFinished posts a runnable that returns that row's title and path with
 * RESULT_OK and finishes.
 */
package tai.geometry.fiction.activty;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tai.geometry.fiction.R;
import tai.geometry.fiction.ad.AdActivity;
import tai.geometry.fiction.adapter.DocumentAdapter;
import tai.geometry.fiction.entity.DocumentModel;

public class CheckFileActivity extends AdActivity {

    /**
     * Type tag stored on each DocumentModel the scan builds.
     */
    private int documentType = 3;
    /**
     * Filled only by the worker thread and given to the adapter once the scan returns.
     */
    private List<DocumentModel> documents;
    @BindView(R.id.checkall)
    TextView checkAll;
    private DocumentAdapter adapter;

    @BindView(R.id.list)
    RecyclerView list;

    @BindView(R.id.bannerView)
    ViewGroup bannerView;
    @BindView(R.id.bannerView2)
    ViewGroup bannerView2;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    private File rootDir;


    // 递归扫描目录下指定后缀的文件
    private void scanFiles(File file, String extensions, int type) {

        // listFiles returns null for unreadable paths or non-directories, so those are skipped
        // without error.
        File[] files = file.listFiles();
        if (files != null) {
            for (File childFile : files) {
                if (childFile.isDirectory()) {
                    scanFiles(childFile, extensions, type);
                } else if (childFile.getName().endsWith("." + extensions)) {
                    // The suffix match is exact and case-sensitive: with extensions "txt", a.txt
                    // is kept but a.TXT is not.
                    documents.add(new DocumentModel(childFile.getName(), childFile.getPath(), type));
                }
            }
        }

    }

    private void onBackClick(View view) {
        finish();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_checkfile_ui;
    }

    @Override
    protected void initView() {
        topBar.addLeftBackImageButton().setOnClickListener(view -> onBackClick(view));
        topBar.setTitle("书籍");
        checkAll.setText("书籍");

        showBannerAd(bannerView, bannerView2);

        documents = new ArrayList<>();
        adapter = new DocumentAdapter();
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);

        // Shown while the adapter's list is empty, for example when the scan finds no .txt files.
        adapter.setEmptyView(R.layout.empty);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> quickAdapter, View view, int position) {
                // The choice is only remembered here; the result is sent from the posted runnable
                // in onAdFinished.
                selectedPosition = position;
                CheckFileActivity.this.showAd();
            }
        });

        // The scan starts at the external storage root and walks every readable subdirectory.
        rootDir = Environment.getExternalStorageDirectory();

        // The empty-message dialog stays up until the runOnUiThread block dismisses it after the
        // scan.
        showLoadingDialog("");
        new Thread(new Runnable() {
            @Override
            public void run() {
                scanFiles(rootDir, "txt", documentType);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The adapter gets the list only after the whole scan, so all rows appear
                        // at once.
                        adapter.setList(documents);
                        dismissLoadingDialog();
                    }
                });
            }
        }).start();
    }

    /**
     * -1 means no row is chosen; a tap sets it and onAdFinished consumes and resets it.
     */
    private int selectedPosition = -1;

    @Override
    protected void onAdFinished() {
        super.onAdFinished();
        topBar.post(new Runnable() {
            @Override
            public void run() {
                // With no recorded tap, an ad finishing only resets the field and the screen stays
                // open.
                if (selectedPosition != -1) {
                    DocumentModel d = adapter.getItem(selectedPosition);
                    Intent intent = new Intent();
                    intent.putExtra("title", d.getTitle());
                    intent.putExtra("path", d.getPath());
                    // AddsjActivity checks for RESULT_OK before reading the extras.
                    setResult(RESULT_OK, intent);
                    finish();
                }
                // The reset runs whether or not a result was sent, so a stale position cannot
                // return a file later.
                selectedPosition = -1;
            }
        });
    }
}
