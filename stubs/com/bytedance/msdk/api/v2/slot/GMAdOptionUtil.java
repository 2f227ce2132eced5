/* Stand-in for the GroMore ad mediation SDK (com.bytedance.msdk): no ad network is reached. */
package com.bytedance.msdk.api.v2.slot;

public class GMAdOptionUtil {
    public static Object getAdmobNativeAdOptions() {
        return new Object();
    }

    public static Option getGMAdSlotBaiduOption() {
        return new Option();
    }

    public static Option getGMAdSlotGDTOption() {
        return new Option();
    }

    public static class Option {
        public Option build() {
            return this;
        }
    }
}
