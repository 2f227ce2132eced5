/* Stand-in for the GroMore ad mediation SDK (com.bytedance.msdk): no ad network is reached. */
package com.bytedance.msdk.api.v2;

import java.util.Map;

public class GMAdConfig {
    public static class Builder {
        public Builder setAppId(String appId) {
            return this;
        }

        public Builder setAppName(String appName) {
            return this;
        }

        public Builder setDebug(boolean debug) {
            return this;
        }

        public Builder setOpenAdnTest(boolean openAdnTest) {
            return this;
        }

        public Builder setConfigUserInfoForSegment(GMConfigUserInfoForSegment userInfo) {
            return this;
        }

        public Builder setPangleOption(GMPangleOption option) {
            return this;
        }

        public Builder setGdtOption(GMGdtOption option) {
            return this;
        }

        public Builder setPrivacyConfig(GMPrivacyConfig config) {
            return this;
        }

        public Builder setLocalExtra(Map<String, Object> localExtra) {
            return this;
        }

        /**
         * Every builder setting is dropped, so this config carries nothing, while the real one
         * carries the app id and options.
         */
        public GMAdConfig build() {
            return new GMAdConfig();
        }
    }
}
