/*
 * Requests runtime permissions for an activity and reports the outcome. requestPermissions passes
 * the permissions to a j_2 request and registers a callback whose methods a and b each receive the
 * permission list. Only a with all granted runs GrantCallback.onGranted; a partial result from a,
 * or any call to b, shows a dialog asking whether to go and grant the permissions, at most once
 * per request. Choosing yes in that dialog hands the list to j_2.h.
 */
package tai.geometry.fiction.util;

import android.app.Activity;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import g.c.a.j_2;

import java.util.List;

public class PermissionUtil {

    /**
     * 请求权限
     */
    public static void requestPermissions(final Activity activity, GrantCallback callback, String... permissions) {
        j_2 request = j_2.j(activity);
        request.e(permissions);
        request.f(new g.c.a.d_2() {
            // Shared by a and b, so one requestPermissions call shows the denial dialog no more
            // than once, however often they fire.
            boolean denied = false;

            @Override
            public void a(List<String> permissionList, boolean isAllGranted) {
                if (isAllGranted) {
                    // A null callback is allowed; a full grant then has no visible effect.
                    if (callback != null) {
                        callback.onGranted();
                    }
                } else {
                    if (!denied) {
                        showPermissionDeniedDialog(activity, permissionList);
                        denied = true;
                    }
                }
            }

            @Override
            public void b(List<String> permissionList, boolean isAllGranted) {
                if (!denied) {
                    showPermissionDeniedDialog(activity, permissionList);
                    denied = true;
                }
            }
        });
    }

    /**
     * The message asks whether to go and grant the missing permissions; "否" (no) only closes the
     * dialog, while "是" (yes) closes it and then passes permissionList to j_2.h.
     */
    private static void showPermissionDeniedDialog(Activity activity, List<String> permissionList) {
        QMUIDialog.MessageDialogBuilder dialog = new QMUIDialog.MessageDialogBuilder(activity);
        dialog.setMessage("未授予相关权限，功能无法正常使用，是否去授权？");
        dialog.addAction("否", (dialog1, index) -> dialog1.dismiss());
        dialog.addAction("是", (dialog1, index) -> {
            dialog1.dismiss();
            j_2.h(activity, permissionList);
        });
        dialog.show();
    }

    /**
     * Implemented by callers that need to act only once all requested permissions are granted.
     */
    public interface GrantCallback {
        void onGranted();
    }
}
