/* Stand-in for the GroMore ad mediation SDK (com.bytedance.msdk): no ad network is reached. */
package com.bytedance.msdk.api.v2;

public class GMPangleOption {
    public static class Builder {
        public Builder setIsPaid(boolean isPaid) {
            return this;
        }

        public Builder setTitleBarTheme(int theme) {
            return this;
        }

        public Builder setAllowShowNotify(boolean allowShowNotify) {
            return this;
        }

        public Builder setAllowShowPageWhenScreenLock(boolean allow) {
            return this;
        }

        public Builder setDirectDownloadNetworkType(int... networkTypes) {
            return this;
        }

        public Builder setIsUseTextureView(boolean useTextureView) {
            return this;
        }

        public Builder setNeedClearTaskReset(String... activities) {
            return this;
        }

        public Builder setKeywords(String keywords) {
            return this;
        }

        /**
         * All options set above are dropped, while the real builder passes them on to the ad
         * network.
         */
        public GMPangleOption build() {
            return new GMPangleOption();
        }
    }
}
