/* Stand-in for the GroMore ad mediation SDK (com.bytedance.msdk): no ad network is reached. */
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

import java.util.Map;

/**
 * Every load succeeds on the main looper. Showing writes the ad unit to the log, then the video is
 * shown, rewarded with no custom data and closed at once.
 */
public class GMRewardAd {
    private final String adUnitId;
    private GMRewardedAdListener listener;
    private boolean ready;

    public GMRewardAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(GMAdSlotRewardVideo adSlot, final GMRewardedAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                callback.onRewardVideoAdLoad();
                callback.onRewardVideoCached();
            }
        });
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * The real SDK plays the video in its own screen and calls the listener as the user watches;
     * here every callback runs before this returns.
     */
    public void showRewardAd(Activity activity) {
        ready = false;
        Log.i("GMRewardAd", "show reward ad " + adUnitId);
        listener.onRewardedAdShow();
        listener.onRewardVerify(new RewardItem() {
            @Override
            public Map<String, Object> getCustomData() {
                return null;
            }

            @Override
            public void rewardVerify() {
            }
        });
        listener.onRewardedAdClosed();
    }
}
