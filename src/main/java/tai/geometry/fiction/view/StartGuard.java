/*
 * Shows a dialog that cannot be cancelled, with two tappable document links, until the user
 * agrees. Agreement is recorded in private preferences so later starts skip the dialog. The caller
 * learns from the return value whether a dialog is up, and from the callback which button was
 * pressed. Declining stores nothing, so the dialog comes back on the next call.
 */
package tai.geometry.fiction.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import tai.geometry.fiction.R;
import tai.geometry.fiction.activty.PrivacyActivity;

/**
 * The privacy consent asked on the first start.
 */
public class StartGuard {

    /**
     * Receives the user's choice. onConfirm runs after the agreement has been saved.
     */
    public interface StartGuardCallback {
        void onConfirm();

        void onCancel();
    }

    /**
     * Shows the consent dialog and returns true until the user has agreed once; then shows nothing
     * and returns false.
     */
    public static boolean showIfNeeded(Activity activity, StartGuardCallback callback) {
        SharedPreferences preferences = activity.getSharedPreferences("start_guard", Context.MODE_PRIVATE);
        // Once agreed, no dialog and no callback follow, so the caller must continue on its own
        // when false is returned.
        if (preferences.getBoolean("agreed", false)) {
            return false;
        }
        SpannableStringBuilder text = new SpannableStringBuilder("欢迎使用" + activity.getString(R.string.app_name) + "！请阅读并同意");
        appendLink(text, "《用户协议》", 1);
        text.append("和");
        appendLink(text, "《隐私政策》", 0);
        text.append("后开始使用。");
        TextView message = new TextView(activity);
        message.setText(text);
        // LinkMovementMethod is needed for the ClickableSpans to receive taps.
        message.setMovementMethod(LinkMovementMethod.getInstance());
        // 20 dp in pixels on the left, top and right; the bottom is left to the dialog.
        int padding = (int) (20 * activity.getResources().getDisplayMetrics().density);
        message.setPadding(padding, padding, padding, 0);

        new AlertDialog.Builder(activity)
                .setTitle("用户协议和隐私政策")
                .setView(message)
                .setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> {
                    // The flag is saved before the callback, so it is stored even if onConfirm
                    // moves to another screen.
                    preferences.edit().putBoolean("agreed", true).apply();
                    callback.onConfirm();
                })
                .setNegativeButton("不同意", (dialog, which) -> callback.onCancel())
                .show();
        return true;
    }

    /** type 0 opens the privacy policy, 1 the user agreement. */
    private static void appendLink(SpannableStringBuilder text, String label, int type) {
        // The span covers exactly the label just appended, from the old length to the new one.
        int start = text.length();
        text.append(label);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // type tells PrivacyActivity which document to open.
                PrivacyActivity.start(widget.getContext(), type);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
