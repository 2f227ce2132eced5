/* Stand-in for the GroMore ad mediation SDK (com.bytedance.msdk): no ad network is reached. */
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

/**
 * Every load succeeds on the main looper; showing writes the ad unit to the log.
 */
public class GMInterstitialFullAd {
    private final String adUnitId;
    private boolean ready;

    public GMInterstitialFullAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(GMAdSlotInterstitialFull adSlot, final GMInterstitialFullAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                callback.onInterstitialFullAdLoad();
                callback.onInterstitialFullCached();
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * No ad screen opens and no listener is told, while the real SDK shows the ad full-screen.
     */
    public void showAd(Activity activity) {
        ready = false;
        Log.i("GMInterstitialFullAd", "show interstitial ad " + adUnitId);
    }
}
