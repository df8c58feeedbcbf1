package tai.geometry.fiction.base;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.e_2;

import org.greenrobot.eventbus.c;

/**
 * Fragment基类
 */
public abstract class BaseFragment extends QMUIFragment {
    protected FragmentActivity activity;
    /**
     * Keeps lazyLoadData to a single run per fragment instance, even when the view is built again.
     */
    private boolean firstLoad = true;

    private e_2 loadingDialog;
    private e_2 tipDialog;


    protected abstract int getLayoutId();

    /**
     * 视图创建后只加载一次数据
     */
    protected void lazyLoadData() {

    }

    /**
     * 初始化布局
     */
    protected void initViews() {

    }


    /**
     * The dialog closes itself 1000 ms later through the given view, so callers need not dismiss
     * it.
     */
    protected void showLoadingDialog(View view, String msg) {
        e_2.a builder = new e_2.a(getActivity());
        builder.f(4);
        builder.g(msg);
        loadingDialog = builder.a();
        loadingDialog.show();
        view.postDelayed(() -> {
            dismissLoadingDialog();
        }, 1000);
    }

    private void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }


    @Override
    protected View N() {
        // activity is set before initViews, so subclasses can use it there.
        activity = getActivity();
        getContext();
        View view = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        // Binding happens before initViews, so bound views are ready when it runs.
        ButterKnife.b(this, view);
        initViews();
        return view;
    }

    @Override
    protected void Y(View rootView) {
        super.Y(rootView);
        // The flag is cleared only after lazyLoadData returns.
        if (firstLoad) {
            lazyLoadData();
            firstLoad = false;
        }
    }

    protected void onSystemPermissionBack() {
        System.out.println("BaseFragment-turnSystemPermissionBack");
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1025 reaches onSystemPermissionBack; other codes go only to the
        // superclass.
        if (requestCode == 1025) {
            onSystemPermissionBack();
        }
    }

    @Override
    public void onDestroy() {
        if (c.c().j(this)) {
            c.c().r(this);
        }
        super.onDestroy();
        // Dialogs are cancelled and the references cleared, so a destroyed fragment keeps no
        // dialog.
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
    }
}
