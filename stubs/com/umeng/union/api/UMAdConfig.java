// Stand-in for the Umeng ad request config: the slot id.
package com.umeng.union.api;

public final class UMAdConfig {
    public String slotId;

    public static final class Builder {
        private final UMAdConfig config = new UMAdConfig();

        public Builder setSlotId(String slotId) {
            config.slotId = slotId;
            return this;
        }

        public UMAdConfig build() {
            return config;
        }
    }
}
