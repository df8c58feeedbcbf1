/*
 * Robolectric tests that drive the app's screens and check what they show, which intents they
 * start and what state they keep. Each test launches a screen or adds a fragment to MainActivity
 * and taps views through the base class's click. It then reads results from Robolectric shadows:
 * toasts, started intents, the latest dialog and drawable resource ids. The private helpers turn
 * those reads into plain values, such as a top bar's title, a dialog's text or a model's fields
 * joined by "|", so each check is one assertEquals. Answers to pick and permission requests go
 * back through receiveResult, followed by idle so the app's handlers run before the assertions.
 */
package tai.geometry.fiction;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import tai.geometry.fiction.activty.AboutActivity;
import tai.geometry.fiction.activty.AddsjActivity;
import tai.geometry.fiction.activty.FeedbackActivity;
import tai.geometry.fiction.activty.PrivacyActivity;
import tai.geometry.fiction.activty.SettingFragment;
import tai.geometry.fiction.activty.SimplePlayer;
import tai.geometry.fiction.ad.AdManager;
import tai.geometry.fiction.entity.ChannelIdConfig;
import tai.geometry.fiction.entity.DocumentModel;
import tai.geometry.fiction.fragment.Tab3Frament;
import tai.geometry.fiction.fragment.Tab4Fragment;
import tai.geometry.fiction.fragment.TestFragment;

public class SettingsAndMoreTest extends AppTestBase {

    /** 我的 — the personalised switch flips and survives a restart; feedback and policy pages open. */
    @Test
    public void settings() {
        SettingFragment screen = launch(SettingFragment.class);
        // A fresh install shows the switch open, and the test ends by turning it back on.
        ImageView notice = screen.findViewById(R.id.qib_user_notice);
        assertEquals(View.VISIBLE, notice.getVisibility());
        assertEquals(R.mipmap.icon_set_notice_open, icon(notice));
        click(notice);
        assertEquals(R.mipmap.icon_set_notice_close, icon(notice));
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast());
        // A new launch must read the choice back, so this checks the setting is kept beyond the
        // old view; AdManager reads the same setting.
        notice = launch(SettingFragment.class).findViewById(R.id.qib_user_notice);
        assertEquals(R.mipmap.icon_set_notice_close, icon(notice));
        assertFalse(AdManager.isPersonalizedEnabled());
        // Tapping the relaunched view turns recommendations back on, leaving the setting as the
        // test found it.
        click(notice);
        assertEquals(R.mipmap.icon_set_notice_open, icon(notice));
        assertEquals("个性化推荐已开启", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.icon_set_notice_open,
                icon(launch(SettingFragment.class).findViewById(R.id.qib_user_notice)));
        assertTrue(AdManager.isPersonalizedEnabled());

        // Each click's intent is taken before the next click. The policy row asks PrivacyActivity
        // for type 1 and the privacy row for type 0, the same pages StartFlowTest opens as the
        // user agreement and the privacy policy.
        click(screen.findViewById(R.id.feedback));
        assertEquals(FeedbackActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        click(screen.findViewById(R.id.policy));
        Intent policy = nextStarted(screen);
        click(screen.findViewById(R.id.layoutPrivacy));
        Intent privacy = nextStarted(screen);
        assertEquals(PrivacyActivity.class.getName(), policy.getComponent().getClassName());
        assertEquals(PrivacyActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals(1, policy.getIntExtra("type", -1));
        assertEquals(0, privacy.getIntExtra("type", -1));
    }

    /** Feedback — blank boxes are refused, any text is accepted and closes the page. */
    @Test
    public void feedback() {
        FeedbackActivity screen = launch(FeedbackActivity.class);
        ((EditText) screen.findViewById(R.id.etContent)).setText("  ");
        // Two spaces count as blank, so submit is refused with a toast and the page stays open.
        click(screen.findViewById(R.id.btnSubmit));
        assertEquals("未输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        ((EditText) screen.findViewById(R.id.etContent2)).setText("闪退");
        // The first box still holds only spaces, yet text in the second box alone is enough to
        // submit and finish.
        click(screen.findViewById(R.id.btnSubmit));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    /** About, the video player, and the wallpaper, quotes and picker-test fragments. */
    @Test
    public void aboutPlayerAndFragments() {
        AboutActivity about = launch(AboutActivity.class);
        assertEquals("关于我们", title(about.getWindow().getDecorView()));
        assertEquals("V1.6", ((TextView) about.findViewById(R.id.version)).getText().toString());

        // Robolectric's media player only prepares sources it has media info for. This entry gives
        // the URL a 1000 ms duration and no preparation delay, so nothing is fetched from the
        // address.
        String url = "http://127.0.0.1:18080/video.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The source goes in the rawId extra and the title in the title extra; isPlaying then
        // shows the player started on launch.
        SimplePlayer player = launch(SimplePlayer.class,
                new Intent(app(), SimplePlayer.class).putExtra("title", "片头").putExtra("rawId", url));
        assertEquals("片头", title(player.getWindow().getDecorView()));
        assertTrue(((NiceVideoPlayer) player.findViewById(R.id.video_player)).isPlaying());

        // add places each tab fragment over MainActivity's content and never removes it, so each
        // later fragment sits over the earlier ones.
        MainActivity main = launch(MainActivity.class);
        assertEquals("壁纸", title(add(main, new Tab3Frament())));
        View quotes = add(main, new Tab4Fragment());
        assertEquals("语录", title(quotes));
        // The right button in the quotes top bar starts a content pick for a result.
        click(quotes.findViewById(R.id.topbar_right_btn));
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(main).getNextStartedActivityForResult().intent.getAction());

        View test = add(main, new TestFragment());
        assertEquals(app().getString(R.string.app_name), title(test));
        // a.jpg is never created; the app only reports the picked path back.
        File file = new File(app().getFilesDir(), "a.jpg");
        click(test.findViewById(R.id.pickImageButton));
        // A single pick arrives as the result's data Uri, and the tip dialog lists its path.
        answer(main, new Intent().setData(Uri.fromFile(file)));
        assertTrue(tip().contains(file.getPath()));
        click(test.findViewById(R.id.pickImagesButton));
        // Several picks arrive as ClipData. The first item comes from newRawUri with an empty
        // label and the second is added after, so the tip counts two.
        ClipData two = ClipData.newRawUri("", Uri.fromFile(file));
        two.addItem(new ClipData.Item(Uri.fromFile(new File(app().getFilesDir(), "b.jpg"))));
        Intent many = new Intent();
        many.setClipData(two);
        answer(main, many);
        assertTrue(tip().contains("选择了2张图片"));
    }

    /** The cover tap asks for all-files access: granted opens the picker; refused shows the dialog. */
    @Test
    public void permissions() {
        AddsjActivity screen = launch(AddsjActivity.class);
        // With the default app-ops mode the all-files check passes, and the cover tap goes
        // straight to the content picker.
        click(screen.findViewById(R.id.cover));
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(screen).getNextStartedActivityForResult().intent.getAction());

        // Setting MANAGE_EXTERNAL_STORAGE to MODE_ERRORED for this app's uid and package makes the
        // same tap ask for all-files access first.
        shadowOf(app().getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app().getApplicationInfo().uid, app().getPackageName(), AppOpsManager.MODE_ERRORED);
        click(screen.findViewById(R.id.cover));
        Intent allFiles = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, allFiles.getAction());
        // A cancelled answer, with idle to run the handler, starts no picker and instead shows the
        // QMUIDialog that asks to grant access.
        shadowOf(screen).receiveResult(allFiles, Activity.RESULT_CANCELED, null);
        idle();
        assertNull(shadowOf(screen).getNextStartedActivityForResult());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof QMUIDialog);
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("未授予相关权限，功能无法正常使用，是否去授权？"));
        // Tapping 是 opens this app's details page in system settings through a package: Uri and
        // closes the dialog.
        click(byText(dialog.getWindow().getDecorView(), "是"));
        Intent settings = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app().getPackageName(), settings.getDataString());
        assertFalse(dialog.isShowing());
    }

    /** Rules: DocumentModel substitutes defaults only for masked arguments; vivo is channel 9. */
    @Test
    public void documentDefaultsAndChannel() {
        assertEquals("||0", fields(new DocumentModel()));
        // In the five-argument form the fourth value is a bit mask of arguments to replace with
        // defaults: 1 title, 2 path, 4 type. Mask 2 swaps only the path for an empty one; mask 5 =
        // 1 + 4 swaps the title and the type and keeps p.
        assertEquals("t||5", fields(new DocumentModel("t", "p", 5, 2, null)));
        assertEquals("|p|0", fields(new DocumentModel("t", "p", 5, 5, null)));
        // The three-argument form keeps nulls as given, so they print as null.
        assertEquals("null|null|3", fields(new DocumentModel(null, null, 3)));
        assertEquals(Integer.valueOf(9), ChannelIdConfig.getValue());
    }

    /**
     * Robolectric records the resource id a drawable was loaded from, which lets the test compare
     * an ImageView's icon with R.mipmap ids.
     */
    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * Reads the title of the QMUITopBarLayout with id topbar found under root.
     */
    private static String title(View root) {
        return ((QMUITopBarLayout) root.findViewById(R.id.topbar)).getTitleView().getText().toString();
    }

    private static View add(MainActivity main, Fragment fragment) {
        // commitNow attaches the fragment at once, idle runs what it posted, and the fragment's
        // root view is returned for lookups.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return fragment.getView();
    }

    /**
     * Takes the activity's next pending start-for-result request and answers it with RESULT_OK and
     * the given data. It then idles so the result handling has run.
     */
    private static void answer(Activity activity, Intent result) {
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result);
        idle();
    }

    /**
     * Fails unless the latest dialog is a QMUITipDialog that is still showing, then returns all
     * the text in it.
     */
    private static String tip() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof QMUITipDialog && dialog.isShowing());
        return texts(dialog.getWindow().getDecorView());
    }

    /**
     * Searches depth-first in child order for the first TextView whose whole text equals text;
     * gives null when none matches.
     */
    private static View byText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = byText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Joins title, path and type with "|"; null fields print as null, as in the three-argument
     * check.
     */
    private static String fields(DocumentModel d) {
        return d.getTitle() + "|" + d.getPath() + "|" + d.getType();
    }
}
