/*
 * Turns an event key into one info line under the AnalyticsUtils log tag, prefixed with "event".
 */
package com.xo.libs;

import android.util.Log;

public class AnalyticsUtils {
    /**
     * No analytics SDK is part of this build, so an event is only written to the log.
     */
    public static void onEventKey(String key) {
        Log.i("AnalyticsUtils", "event " + key);
    }
}
