// Plain stand-in of the ad service: the SDK settings.
package com.bytedance.sdk.openadsdk;

/**
 * Holds only app id, name and data, unlike the SDK's builder with many more settings.
 */
public final class TTAdConfig {
    private String appId;
    private String appName;
    private String data;

    public static final class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            config.appName = appName;
            return this;
        }

        public Builder data(String data) {
            config.data = data;
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
