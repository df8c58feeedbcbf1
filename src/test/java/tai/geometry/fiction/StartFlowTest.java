/*
 * Robolectric tests of the start sequence: the consent dialog on StartActivity, the splash in
 * LauncherActivity that fetches ad settings, and the policy pages in PrivacyActivity. A test
 * either starts the base class's server, serves its own JSON through ConfigServer from a temporary
 * folder, or binds a raw HttpServer that answers 500. Those own servers use the config.port port,
 * and stopOwn frees it after each test. The splash tests set the static fields of AdConfig and
 * AdActivity first, run a splash until it finishes, then read those fields back as one string.
 */
package tai.geometry.fiction;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.sun.net.httpserver.HttpServer;

import configserver.ConfigServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import tai.geometry.fiction.activty.LauncherActivity;
import tai.geometry.fiction.activty.PrivacyActivity;
import tai.geometry.fiction.activty.StartActivity;
import tai.geometry.fiction.ad.AdActivity;
import tai.geometry.fiction.ad.AdConfig;
import tai.geometry.fiction.entity.ApiConfig;

public class StartFlowTest extends AppTestBase {
    /**
     * Read from the config.port system property; the servers started in this class bind it.
     */
    private static final int PORT = Integer.getInteger("config.port");

    /**
     * Gives each serve call a fresh folder that JUnit deletes after the test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private ConfigServer own;
    private HttpServer failing;

    /**
     * Stops whichever server the test started so the next test can bind the same port;
     * HttpServer.stop(0) closes without waiting for open exchanges.
     */
    @After
    public void stopOwn() {
        if (own != null) {
            own.stop();
        }
        if (failing != null) {
            failing.stop(0);
        }
    }

    /** Consent dialog on first start (links, refuse, agree), none on a later start. */
    @Test
    public void consentOnFirstStart() throws Exception {
        Activity start = launch(StartActivity.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Refusing closes StartActivity and starts nothing. The refusal is not remembered, so the
        // next launch shows the dialog again.
        click(dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertTrue(start.isFinishing());
        assertNull(nextStarted(start));

        start = launch(StartActivity.class);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's message is the first child of its custom view, a TextView whose Spanned
        // text carries the links as ClickableSpans.
        TextView message = (TextView) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        Spanned text = (Spanned) message.getText();
        StringBuilder links = new StringBuilder();
        // Each link is clicked in span order and recorded as its own text, the started activity's
        // simple name and its type extra.
        for (ClickableSpan link : text.getSpans(0, text.length(), ClickableSpan.class)) {
            link.onClick(message);
            Intent opened = nextStarted(start);
            links.append(text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)))
                    .append(name(opened)).append(opened.getIntExtra("type", -1));
        }
        assertEquals("《用户协议》PrivacyActivity1《隐私政策》PrivacyActivity0", links.toString());
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("LauncherActivity", name(nextStarted(start)));
        assertTrue(start.isFinishing());

        // After agreeing, a new launch shows no dialog, so the latest dialog is still the old one,
        // and goes straight on to LauncherActivity.
        start = launch(StartActivity.class);
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("LauncherActivity", name(nextStarted(start)));
        assertTrue(start.isFinishing());
    }

    /** The first splash fetches the full config by package name, sets the ad switches, opens main. */
    @Test
    public void splashFetchesConfig() throws Exception {
        startServer();
        firstStart();
        Activity splash = splash();
        // adDelay is kept in milliseconds: 60000 is one minute, the same conversion
        // splashConfigRules shows.
        assertEquals("fiction_app 887100002 false 1 60000", AdConfig.getAppKey() + " " + AdConfig.getCodeId()
                + " " + AdConfig.adClosed + " " + AdConfig.adMode + " " + AdActivity.adDelay);
        assertEquals("MainActivity", name(nextStarted(splash)));
    }

    /** With the server failing, the splash asks three times in all and still opens main. */
    @Test
    public void splashRetriesThenGoesOn() throws Exception {
        AtomicInteger calls = new AtomicInteger();
        // Binds the config port itself, counts each request and answers with 500 and no body
        // (length -1).
        failing = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        failing.createContext("/", ex -> {
            calls.incrementAndGet();
            ex.sendResponseHeaders(500, -1);
            ex.close();
        });
        failing.start();
        firstStart();
        Activity splash = splash();
        // Three requests in all, the first try plus two retries, after which the splash opens
        // MainActivity anyway.
        assertEquals(3, calls.get());
        assertEquals("MainActivity", name(nextStarted(splash)));
    }

    /** Splash rules: own config by key, status/channel, closeAd, adMode, adDelay, error code, no obj, empty id. */
    @Test
    public void splashConfigRules() throws Exception {
        // serve turns the single quotes into double quotes. The top-level keys are app keys, and
        // the splash reads the entry for AdConfig's app name; the tai.geometry.fiction entry is
        // the app's own.
        serve("config.json", "{'tai.geometry.fiction': {code: 200, closeAd: 0, vacation: 0, obj: {appName: 'fb'}},"
                + "a: {code: 200, closeAd: 0, vacation: 1, obj: {status: '0', vivo: '1.6'}},"
                + "b: {code: 200, closeAd: 0, vacation: 1, obj: {status: '0', vivo: '1.5', adDelay: 'x'}},"
                + "c: {code: 200, closeAd: 1, vacation: 2, obj: {status: '1'}},"
                + "d: {code: 200, closeAd: 0, vacation: 1, obj: {adMode: '2', adDelay: '3'}},"
                + "e: {code: 500, closeAd: 0}, f: {code: 200, closeAd: 0}}");
        // Each answer reads appKey adClosed adMode adDelay. rule starts from adMode -1 and adDelay
        // 7, so those values mean the splash left them alone. a and b differ in obj.vivo, 1.6
        // against 1.5, and only a closes ads; b's adDelay x is not a number and leaves 7.
        assertEquals("a true 0 7", rule("a", "c1", false));
        assertEquals("b false 0 7", rule("b", "c1", false));
        // c has closeAd 1 and closes ads, and its adMode becomes 2.
        assertEquals("c true 2 7", rule("c", "c1", false));
        // d's adDelay 3 becomes 180000, three times 60000 ms, and its adMode 2 is taken as given.
        assertEquals("d false 2 180000", rule("d", "c1", false));
        // Error code 500 and a missing obj both change nothing: adClosed stays true as passed in,
        // adMode stays -1 and adDelay stays 7.
        assertEquals("e false -1 7", rule("e", "c1", true));
        assertEquals("f false -1 7", rule("f", "c1", true));
        // With the vivo value unset, the splash uses the package-name entry, and its appName fb
        // replaces the key d.
        assertEquals("fb true 0 7", rule("d", null, false));
    }

    /** The privacy policy and user agreement load from the server under their titles. */
    @Test
    public void policyPages() throws Exception {
        startServer();
        // The trailing false means the loading dialog was dismissed once the page loaded.
        assertEquals("隐私政策 " + ApiConfig.baseUrl + "policy/privacy.html false", page(0));
        assertEquals("用户协议 " + ApiConfig.baseUrl + "policy/agreement.html false", page(1));
    }

    /** With the server down, then answering an error code, the local pages load, the loading dialog gone. */
    @Test
    public void policyPagesFallBackToLocal() throws Exception {
        String privacy = "隐私政策 file:///android_asset/privacy_policy.html false";
        String agreement = "用户协议 file:///android_asset/user_agreement.html false";
        // Nothing listens on the config port here, so both pages fall back to the bundled assets.
        assertEquals(privacy, page(0));
        assertEquals(agreement, page(1));
        // A reachable server serving only {} as policy.json still leaves both pages on the local
        // copies.
        serve("policy.json", "{}");
        assertEquals(privacy, page(0));
        assertEquals(agreement, page(1));
    }

    private void serve(String name, String json) throws Exception {
        File dir = tmp.newFolder();
        // Single quotes become double quotes so the JSON can be written inline in Java strings.
        Files.write(new File(dir, name).toPath(), json.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
        own = ConfigServer.start(PORT, dir);
    }

    /**
     * AdConfig and AdActivity keep these values in static fields that outlive a single launch.
     * Each splash test therefore first resets the app name, clears every channel value and zeroes
     * the ad switches.
     */
    private static void firstStart() {
        AdConfig.setAppName("1");
        AdConfig.setHuawei(null);
        AdConfig.setVivo(null);
        AdConfig.setXiaomi(null);
        AdConfig.setOppo(null);
        AdConfig.setThree(null);
        AdConfig.adClosed = false;
        AdConfig.adMode = 0;
        AdActivity.adDelay = 0;
    }

    /** Runs a splash from the given state; answers "appKey adClosed adMode adDelay". */
    private static String rule(String appKey, String vivo, boolean closed) throws Exception {
        AdConfig.setAppName(appKey);
        AdConfig.setVivo(vivo);
        AdConfig.adClosed = closed;
        // These start values act as markers: any of them seen in the answer means the splash did
        // not set that field.
        AdConfig.adMode = -1;
        AdActivity.adDelay = 7;
        splash();
        return AdConfig.getAppKey() + " " + AdConfig.adClosed + " " + AdConfig.adMode + " " + AdActivity.adDelay;
    }

    /**
     * Blocks until LauncherActivity finishes, so its config work is done before callers read
     * state.
     */
    private static Activity splash() throws Exception {
        Activity splash = launch(LauncherActivity.class);
        await(splash::isFinishing);
        return splash;
    }

    /** Opens the policy screen of the type; answers "title url loadingDialogShowing". */
    private static String page(int type) throws Exception {
        Activity screen = launch(PrivacyActivity.class, new Intent(app(), PrivacyActivity.class).putExtra("type", type));
        WebView web = screen.findViewById(R.id.webView);
        // Waits for the WebView to receive a URL, then idles so the loading dialog's dismissal
        // runs before that dialog is read as the latest one.
        await(() -> shadowOf(web).getLastLoadedUrl() != null);
        idle();
        return ((QMUITopBarLayout) screen.findViewById(R.id.topbar)).getTitleView().getText() + " "
                + shadowOf(web).getLastLoadedUrl() + " " + ShadowDialog.getLatestDialog().isShowing();
    }

    /**
     * Keeps what follows the last dot of the short class name, so .activty.LauncherActivity gives
     * LauncherActivity.
     */
    private static String name(Intent intent) {
        return intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }
}
