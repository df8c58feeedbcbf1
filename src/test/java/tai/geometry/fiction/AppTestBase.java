/*
 * Base for Robolectric tests that drive real activities. Its helpers launch screens, follow the
 * intents those screens start, click views and list rows, and run the main looper until work
 * settles. texts flattens a view tree into one string of shown texts for assertions. A subclass
 * that needs the config server calls startServer, and stopServer shuts it down after each test.
 */
package tai.geometry.fiction;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.qqface.QMUIQQFaceView;

import configserver.ConfigServer;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Runs the app as Robolectric hosts it: the manifest's App, real screens, the stand-in server on loopback. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    private ConfigServer server;

    protected void startServer() throws Exception {
        // The port comes from the config.port system property; Integer.getInteger returns null
        // when the property is unset.
        server = ConfigServer.start(Integer.getInteger("config.port"), new File("stubs/configserver"));
    }

    @After
    public void stopServer() {
        // server is null when the test never called startServer.
        if (server != null) {
            server.stop();
        }
    }

    protected static App app() {
        return (App) RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper, with its clock, until the condition holds (background work included). */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        // Runs up to 400 rounds. Each round advances the looper clock by 50 ms and sleeps 10 ms of
        // real time so background threads can progress. That is about 20 s of looper time and at
        // least 4 s of wall time before the final assert fails.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(app(), type));
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup drives create, start and resume; idle then runs any work they posted.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Launches the activity that the last one started, as Android would. */
    @SuppressWarnings("unchecked")
    protected static Activity follow(Activity from) throws Exception {
        // Robolectric removes the returned intent from its record of started activities, so the
        // same intent is not seen twice.
        Intent next = shadowOf(from).getNextStartedActivity();
        // Launches by the component's class name, passing the same intent so its extras arrive.
        return launch((Class<Activity>) Class.forName(next.getComponent().getClassName()), next);
    }

    protected static Intent nextStarted(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    /** Taps the row at position, laid out first. */
    protected static void clickRow(RecyclerView list, int position) {
        // Measuring and laying out at 1000 by 4000 px makes the RecyclerView bind its rows.
        // findViewHolderForAdapterPosition then finds the holder; a row beyond that height would
        // give null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The texts of the shown views under root, in order. */
    protected static String texts(View root) {
        StringBuilder out = new StringBuilder();
        // Only TextView and QMUIQQFaceView carry text here; other views add nothing of their own.
        CharSequence text = root instanceof TextView ? ((TextView) root).getText()
                : root instanceof QMUIQQFaceView ? ((QMUIQQFaceView) root).getText() : null;
        // Hidden or empty texts are skipped. Each shown text ends with " | ", so a single row
        // reads "b0 | ".
        if (root.isShown() && text != null && text.length() > 0) {
            out.append(text).append(" | ");
        }
        // Children follow their parent depth first, which gives layout order.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.append(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
