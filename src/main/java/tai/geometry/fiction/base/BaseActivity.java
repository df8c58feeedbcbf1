/*
 * Base for the app's activities. onCreate styles the status bar, starts the slide-in animation,
 * then runs preInit, setContentView with getLayoutId, ButterKnife binding and initView in that
 * fixed order. Subclasses supply the layout and initView and may override preInit,
 * isStatusBarTransparent and onSystemPermissionBack. A loading dialog can be shown and dismissed,
 * and onDestroy unregisters the activity from EventBus when registered and cancels any dialog
 * still held.
 */
package tai.geometry.fiction.base;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

import tai.geometry.fiction.R;

/**
 * Activity基类
 */
public abstract class BaseActivity extends QMUIActivity {


    /**
     * Holds only the newest dialog from showLoadingDialog; onDestroy cancels it and clears the
     * reference.
     */
    private QMUITipDialog loadingDialog;
    private QMUITipDialog tipDialog;
    /**
     * Set to this in onCreate before preInit runs, so subclass hooks can use it.
     */
    protected BaseActivity activity;

    /**
     * Hook that runs before setContentView; the default does nothing.
     */
    protected void preInit() {

    }

    /**
     * Returning true makes the status bar translucent; false switches to light status-bar mode
     * instead.
     */
    protected boolean isStatusBarTransparent() {
        return true;
    }

    /**
     * 获取根布局id设置
     */
    protected abstract int getLayoutId();

    /**
     * 初始化数据
     */
    protected abstract void initView();

    /**
     * dismiss hides the dialog but keeps the reference, so onDestroy can still cancel it.
     */
    protected void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Each call builds and shows a fresh dialog and keeps only that one, so dismissLoadingDialog
     * acts on the latest.
     */
    protected void showLoadingDialog(String msg) {
        loadingDialog = null;
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(BaseActivity.this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(msg);
        loadingDialog = builder.create();
        loadingDialog.show();
    }

    /**
     * Called from onActivityResult for request code 1025; the default only prints a log line.
     */
    protected void onSystemPermissionBack() {
        System.out.println("BaseActivity-turnSystemPermissionBack");
    }

    @Override
    public void finish() {
        super.finish();
        // The back animations run on every finish, pairing with push_left_in and push_left_out
        // from onCreate.
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1025 reaches onSystemPermissionBack; other codes get only the
        // superclass handling.
        if (requestCode == 1025) {
            onSystemPermissionBack();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isStatusBarTransparent()) {
            QMUIStatusBarHelper.translucent(this);
        } else {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        }
        activity = this;
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        preInit();
        setContentView(getLayoutId());
        // Binding comes after setContentView and before initView, so initView can use bound views.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        // The isRegistered check lets activities that never registered with EventBus skip
        // unregistering.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }

}
