/* Stand-in for the GroMore ad mediation SDK (com.bytedance.msdk): no ad network is reached. */
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotBanner {
    public static class Builder {
        public Builder setBannerSize(int bannerSize) {
            return this;
        }

        public Builder setAllowShowCloseBtn(boolean allowShowCloseBtn) {
            return this;
        }

        public Builder setAdmobNativeAdOptions(Object options) {
            return this;
        }

        public Builder setMuted(boolean muted) {
            return this;
        }

        /**
         * Size and every other setting are dropped, unlike the real slot's.
         */
        public GMAdSlotBanner build() {
            return new GMAdSlotBanner();
        }
    }
}
