/*
 * The launch screen. It lets StartGuard show its prompt when needed, then moves on to
 * LauncherActivity and closes itself.
 */
package tai.geometry.fiction.activty;

import android.content.Intent;

import tai.geometry.fiction.R;
import tai.geometry.fiction.base.BaseActivity;
import tai.geometry.fiction.view.StartGuard;

public class StartActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void initView() {
        // A true result means the guard is showing its prompt, so navigation waits for confirm or
        // cancel.
        if (StartGuard.showIfNeeded(this, new StartGuard.StartGuardCallback() {
            @Override
            public void onConfirm() {
                startActivity(new Intent(activity, LauncherActivity.class));
                finish();
            }

            @Override
            public void onCancel() {
                // Cancelling closes this screen without opening the launcher.
                finish();
            }
        })) {
            // Prevents opening the launcher a second time while the prompt is up.
            return;
        }
        startActivity(new Intent(this, LauncherActivity.class));
        finish();
    }
}
