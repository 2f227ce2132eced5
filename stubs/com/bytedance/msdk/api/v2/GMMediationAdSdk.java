/* Stand-in for the GroMore ad mediation SDK (com.bytedance.msdk): no ad network is reached. */
package com.bytedance.msdk.api.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * The remote config "loads" on the main looper right after initialize; each registered callback
 * is then told.
 */
public class GMMediationAdSdk {
    private static boolean initialized;
    private static boolean configLoaded;
    private static final List<GMSettingConfigCallback> configCallbacks = new ArrayList<>();

    public static void initialize(Context context, GMAdConfig config) {
        if (initialized) {
            return;
        }
        initialized = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                configLoaded = true;
                for (GMSettingConfigCallback callback : new ArrayList<>(configCallbacks)) {
                    callback.configLoad();
                }
            }
        });
    }

    /**
     * Does nothing here, while the real SDK may ask the user for runtime permissions.
     */
    public static void requestPermissionIfNecessary(Context context) {
    }

    public static boolean configLoadSuccess() {
        return configLoaded;
    }

    public static void registerConfigCallback(GMSettingConfigCallback callback) {
        configCallbacks.add(callback);
    }

    public static void unregisterConfigCallback(GMSettingConfigCallback callback) {
        configCallbacks.remove(callback);
    }
}
