/* Stand-in for the GroMore ad mediation SDK (com.bytedance.msdk): no ad network is reached. */
package com.bytedance.msdk.api.v2;

public class GMGdtOption {
    public static class Builder {
        public Builder setWxInstalled(boolean wxInstalled) {
            return this;
        }

        public Builder setOpensdkVer(String opensdkVer) {
            return this;
        }

        public Builder setSupportH265(boolean supportH265) {
            return this;
        }

        public Builder setSupportSplashZoomout(boolean supportSplashZoomout) {
            return this;
        }

        /**
         * The settings above are dropped, unlike the real builder's.
         */
        public GMGdtOption build() {
            return new GMGdtOption();
        }
    }
}
