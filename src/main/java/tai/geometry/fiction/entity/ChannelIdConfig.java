/*
 * Maps the app's channel string resource to a numeric channel id through a fixed lookup table
 * shared by every caller.
 */
package tai.geometry.fiction.entity;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import java.util.HashMap;

import tai.geometry.fiction.App;
import tai.geometry.fiction.R;

public final class ChannelIdConfig {

    public static final ChannelIdConfig INSTANCE = new ChannelIdConfig();

    private static final HashMap<String, Integer> values = MapsKt.hashMapOf(
            TuplesKt.to("huawei", 8),       // 华为
            TuplesKt.to("vivo", 9),         // vivo
            TuplesKt.to("xiaomi", 11),      // 小米
            TuplesKt.to("oppo", 12),        // oppo
            TuplesKt.to("tecent", 13),      // 腾讯
            TuplesKt.to("wandoujia", 14),   // 豌豆荚
            TuplesKt.to("three", 15),
            TuplesKt.to("baidu", 16),       // 百度
            TuplesKt.to("meizu", 17)        // 魅族
    );

    private ChannelIdConfig() {
    }

    /**
     * Reads R.string.channel from the App instance and looks it up; keys must match exactly, so
     * "three" gives 15 while an unknown or differently cased string gives null.
     */
    public static final Integer getValue() {
        String result = App.getInstance().getString(R.string.channel);
        return values.get(result);
    }
}
