// Stand-in for XXPermissions (not served by any registry), under the names the code calls: checks
// permissions, asks for the missing ones through a headless fragment, and reports the outcome.
package g.c.a;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class j_2 {
    private static final String MANAGE = Manifest.permission.MANAGE_EXTERNAL_STORAGE;
    static boolean debug;
    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private j_2(Activity activity) {
        this.activity = activity;
    }

    public static void g(boolean debugMode) {
        debug = debugMode;
    }

    public static j_2 j(Activity activity) {
        return new j_2(activity);
    }

    public j_2 e(String... names) {
        permissions.addAll(Arrays.asList(names));
        return this;
    }

    /** Reports at once when all is granted, else asks through a headless fragment. */
    public void f(d_2 callback) {
        if (missing(activity, permissions, Collections.emptyMap()).isEmpty()) {
            callback.a(new ArrayList<>(permissions), true);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions;
        fragment.callback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, "permission-request").commitAllowingStateLoss();
    }

    /** Opens the app's settings page, with request code 1025. */
    public static void h(Activity activity, List<String> permissions) {
        activity.startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName())), 1025);
    }

    private static boolean isSpecial(String name) {
        return name.equals(MANAGE) && Build.VERSION.SDK_INT >= 30;
    }

    /** Below Android 11, all-files access is the plain storage permission. */
    private static String platformName(String name) {
        return name.equals(MANAGE) ? Manifest.permission.WRITE_EXTERNAL_STORAGE : name;
    }

    /** All-files access, for the primary external storage. */
    private static boolean allFilesAccess() {
        return Environment.isExternalStorageManager(Environment.getExternalStorageDirectory());
    }

    private static List<String> missing(Context context, List<String> names, Map<String, Boolean> answers) {
        List<String> list = new ArrayList<>();
        for (String name : names) {
            boolean granted = isSpecial(name) ? allFilesAccess()
                    : answers.containsKey(platformName(name)) ? answers.get(platformName(name))
                    : ContextCompat.checkSelfPermission(context, platformName(name)) == PackageManager.PERMISSION_GRANTED;
            if (!granted) {
                list.add(name);
            }
        }
        return list;
    }

    /** Starts the all-files settings page and the runtime request, then reports to the callback. */
    public static final class RequestFragment extends Fragment {
        List<String> permissions;
        d_2 callback;
        private final ActivityResultLauncher<Intent> settingsLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), result -> requestRuntime());
        private final ActivityResultLauncher<String[]> runtimeLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), this::report);

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            } else if (permissions.contains(MANAGE) && isSpecial(MANAGE) && !allFilesAccess()) {
                settingsLauncher.launch(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                        Uri.parse("package:" + requireContext().getPackageName())));
            } else {
                requestRuntime();
            }
        }

        private void requestRuntime() {
            List<String> ask = new ArrayList<>();
            for (String name : missing(requireContext(), permissions, Collections.emptyMap())) {
                if (!isSpecial(name)) {
                    ask.add(platformName(name));
                }
            }
            if (ask.isEmpty()) {
                report(Collections.emptyMap());
            } else {
                runtimeLauncher.launch(ask.toArray(new String[0]));
            }
        }

        private void report(Map<String, Boolean> answers) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            List<String> denied = missing(requireContext(), permissions, answers);
            List<String> granted = new ArrayList<>(permissions);
            granted.removeAll(denied);
            if (denied.isEmpty()) {
                callback.a(granted, true);
                return;
            }
            boolean never = false;
            for (String name : denied) {
                never |= isSpecial(name) || !shouldShowRequestPermissionRationale(platformName(name));
            }
            callback.b(denied, never);
            if (!granted.isEmpty()) {
                callback.a(granted, false);
            }
        }
    }
}
