package tai.geometry.fiction.ad;

import tai.geometry.fiction.App;
import tai.geometry.fiction.R;

/**
 * Ad switches and ids. The channel ids and the app's own config key come from the server's full
 * config (asked for by package name while the key is "1" or the channel's id is empty).
 */
public class AdConfig {
    public static boolean disableAd = false;
    /** 2: the interstitial is bound to the main screen through AdManager. */
    public static int adType = 2;
    public static String umengAppKey = "";
    /** Set from the server's config when ads are closed for this build. */
    public static boolean adClosed = false;
    /** 0 shows no interstitial; set from the server's config. */
    public static int adMode = 0;

    private static String appName = "1";
    private static String huawei;
    private static String vivo;
    private static String xiaomi;
    private static String oppo;
    private static String three;

    /** The key the app's own config is stored under. */
    public static String getAppKey() {
        return appName;
    }

    /** The splash code id for the build's channel. */
    public static String getCodeId() {
        switch (App.getInstance().getString(R.string.channel)) {
            case "huawei":
                return huawei;
            case "vivo":
                return vivo;
            case "xiaomi":
                return xiaomi;
            case "oppo":
                return oppo;
            default:
                return three;
        }
    }

    public static void setAppName(String appName) {
        AdConfig.appName = appName;
    }

    public static void setHuawei(String huawei) {
        AdConfig.huawei = huawei;
    }

    public static void setVivo(String vivo) {
        AdConfig.vivo = vivo;
    }

    public static void setXiaomi(String xiaomi) {
        AdConfig.xiaomi = xiaomi;
    }

    public static void setOppo(String oppo) {
        AdConfig.oppo = oppo;
    }

    public static void setThree(String three) {
        AdConfig.three = three;
    }
}
