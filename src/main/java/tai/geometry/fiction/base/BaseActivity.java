package tai.geometry.fiction.base;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.e_2;

import org.greenrobot.eventbus.c;

import tai.geometry.fiction.R;

/**
 * Activity基类
 */
public abstract class BaseActivity extends com.qmuiteam.qmui.arch.b {


    private e_2 loadingDialog;
    private e_2 tipDialog;
    protected BaseActivity activity;

    protected void preInit() {

    }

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
    protected abstract void initData();

    protected void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Each call builds a new dialog, and dismissLoadingDialog acts only on the most recent one.
     */
    protected void showLoadingDialog(String msg) {
        loadingDialog = null;
        e_2.a builder = new e_2.a(BaseActivity.this);
        builder.f(1);
        builder.g(msg);
        loadingDialog = builder.a();
        loadingDialog.show();
    }

    protected void onSystemPermissionBack() {
        System.out.println("BaseActivity-turnSystemPermissionBack");
    }

    @Override
    public void finish() {
        super.finish();
        // The back animation is set after finishing, in place of the default exit transition.
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1025 reaches onSystemPermissionBack, the same as in BaseFragment.
        if (requestCode == 1025) {
            onSystemPermissionBack();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar choice is made before the layout is set; subclasses switch it by
        // overriding isStatusBarTransparent.
        if (isStatusBarTransparent()) {
            g.e.a.o.l_2.m(this);
        } else {
            g.e.a.o.l_2.l(this);
        }
        activity = this;
        // preInit runs before setContentView, so it cannot use views from the layout.
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        preInit();
        setContentView(getLayoutId());
        // Binding comes after setContentView and before initData, so initData can use bound views.
        ButterKnife.a(this);
        initData();
    }

    @Override
    protected void onDestroy() {
        if (c.c().j(this)) {
            c.c().r(this);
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
