// Stand-in for the Pangle (CSJ) SDK configuration: holds what the app sets.
package com.bytedance.sdk.openadsdk;

public final class TTAdConfig {
    public String appId;
    public String data;

    public static final class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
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
