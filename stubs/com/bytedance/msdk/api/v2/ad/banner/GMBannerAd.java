/* Stand-in for the GroMore ad mediation SDK (com.bytedance.msdk): no ad network is reached. */
package com.bytedance.msdk.api.v2.ad.banner;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

/**
 * Every load succeeds on the main looper; the banner is a 320 x 50 dp placeholder block reading "AD".
 */
public class GMBannerAd {
    private final TextView bannerView;

    public GMBannerAd(Activity activity, String adUnitId) {
        float density = activity.getResources().getDisplayMetrics().density;
        bannerView = new TextView(activity);
        bannerView.setText("AD");
        bannerView.setGravity(Gravity.CENTER);
        bannerView.setTextColor(Color.WHITE);
        bannerView.setBackgroundColor(Color.DKGRAY);
        bannerView.setLayoutParams(new ViewGroup.LayoutParams((int) (320 * density), (int) (50 * density)));
    }

    /**
     * The slot, its size setting included, is ignored; the view keeps the fixed size set in the
     * constructor.
     */
    public void loadAd(GMAdSlotBanner adSlot, final GMBannerAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdLoaded();
            }
        });
    }

    public View getBannerView() {
        return bannerView;
    }
}
