/*
 * Runs the app's start path end to end and prints each screen's class, title and texts, along with
 * the consent dialog's texts. It launches whatever activity the launcher intent names and accepts
 * consent. It then follows the started screens, waiting for the splash to finish, and expects
 * MainActivity last.
 */
package tai.geometry.fiction;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The README's start: boots the app through its launcher activity, agrees to the consent dialog and
 * follows the app to its main screen, printing each screen reached.
 */
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        startServer();
        // The first screen comes from the package's launcher intent, not from a fixed class.
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Activity screen = launch(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher);
        print(screen);
        AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("dialog: " + texts(consent.getWindow().getDecorView()));
        consent.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        screen = follow(screen);
        print(screen);
        final Activity splash = screen;
        await(() -> splash.isFinishing());
        screen = follow(screen);
        print(screen);
        assertTrue(screen instanceof MainActivity);
    }

    private static void print(Activity screen) {
        System.out.println("screen: " + screen.getClass().getSimpleName() + " \"" + screen.getTitle() + "\": "
                + texts(screen.getWindow().getDecorView()));
    }
}
