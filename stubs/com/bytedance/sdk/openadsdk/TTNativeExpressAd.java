// Plain stand-in of the ad service: a banner ad (never handed out, as no ad is available).
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTNativeExpressAd {
    View getExpressAdView();

    void render();
}
