/*
 * Base for the app's fragments. onCreateView sets activity, inflates getLayoutId, binds views with
 * ButterKnife and then calls initView; onViewCreated calls lazyLoadData only the first time per
 * instance. A short info dialog can be shown and closes itself after one second. onDestroy
 * unregisters the fragment from EventBus if registered and cancels any dialog still held, and
 * request code 1025 results go to onSystemPermissionBack.
 */
package tai.geometry.fiction.base;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment基类
 */
public abstract class BaseFragment extends QMUIFragment {
    /**
     * Taken from getActivity when the view is created, so it is null before the first
     * onCreateView.
     */
    protected FragmentActivity activity;
    /**
     * Cleared after the first onViewCreated, so a recreated view does not load its data again.
     */
    private boolean firstLoad = true;

    /**
     * Set by showLoadingDialog and cancelled and cleared in onDestroy.
     */
    private QMUITipDialog loadingDialog;
    private QMUITipDialog tipDialog;


    protected abstract int getLayoutId();

    /**
     * 视图创建后只加载一次数据
     */
    protected void lazyLoadData() {

    }

    /**
     * 初始化布局
     */
    protected void initView() {

    }


    /**
     * Uses the info icon and closes itself 1000 ms later through a task posted on the given view,
     * so callers need no dismiss call.
     */
    protected void showLoadingDialog(View view, String msg) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(getActivity());
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO);
        builder.setTipWord(msg);
        loadingDialog = builder.create();
        loadingDialog.show();
        view.postDelayed(() -> {
            dismissLoadingDialog();
        }, 1000);
    }

    /**
     * The isShowing check makes the delayed close do nothing if the dialog is already gone.
     */
    private void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }


    @Override
    protected View onCreateView() {
        // activity is set before initView, so subclasses can use it there.
        activity = getActivity();
        // With a null parent the root's layout_ attributes have no container to apply to, so they
        // are ignored.
        View view = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        // Binding happens before initView, so bound views are ready when it runs.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    protected void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        // An instance whose view is created again, for example after returning from the back
        // stack, skips lazyLoadData.
        if (firstLoad) {
            lazyLoadData();
            firstLoad = false;
        }
    }

    /**
     * Default hook for request code 1025 results; it only prints a log line.
     */
    protected void onSystemPermissionBack() {
        System.out.println("BaseFragment-turnSystemPermissionBack");
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1025) {
            onSystemPermissionBack();
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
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
