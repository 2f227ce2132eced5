/*
 * Drives a mediation ad SDK for a Cocos game: it builds the SDK configuration, starts the SDK,
 * loads rewarded-video and interstitial ads, and reports their state to game script. initAD either
 * loads ads at once or waits for the config callback; loadAd then creates both ad objects on the
 * UI thread. Static fields hold the current ad objects and a loaded flag, which showVideoAD and
 * showInterstitialAD check before showing. Every message to the game goes through
 * callNativeFunction, which evaluates a script string on the game thread. After a rewarded video
 * closes, or when one is requested but not ready, a fresh video is loaded.
 */
package com.xo.libs;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.GMConfigUserInfoForSegment;
import com.bytedance.msdk.api.v2.GMGdtOption;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMPangleOption;
import com.bytedance.msdk.api.v2.GMPrivacyConfig;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;

public class NativeADUtils {
    /**
     * Created anew by each loadBanner call and added to the activity's content, so repeated calls
     * stack several containers.
     */
    static FrameLayout bannerViewContainer;
    /**
     * Ad unit ID that loadVideoAD passes to every new GMRewardAd.
     */
    private static String rewardId = "102404170";
    private static String appId = "YOUR_APP_ID";


    /**
     * Each field below holds the most recent ad instance; every load replaces the reference, so
     * callers always act on the latest request.
     */
    private static GMRewardAd mttRewardAd;
    private static GMInterstitialFullAd mInterstitialFullAd;
    private static GMBannerAd mTTBannerViewAd;
    /**
     * False from the start of each video load until the load or cache callback fires, and reset to
     * false on close; showVideoAD needs it true as well as isReady().
     */
    private static boolean isVideoAdLoaded;

    /**
     * Assembles the SDK configuration from segment user info, per-network options, a privacy
     * policy and local extras; the context argument is not read, and the activity comes from
     * elsewhere.
     */
    public static GMAdConfig buildV2Config(Context context) {
        GMConfigUserInfoForSegment userInfoForSegment = new GMConfigUserInfoForSegment();
        // The user ID and channel come from NativeUtils, so they must be readable before initAD
        // runs.
        userInfoForSegment.setUserId(NativeUtils.getUserId());
        userInfoForSegment.setGender("male");
        userInfoForSegment.setChannel(NativeUtils.getAppStoreChannelID());
        userInfoForSegment.setSubChannel("msdk-sub-channel");
        userInfoForSegment.setAge(999);
        userInfoForSegment.setUserValueGroup("msdk-demo-user-value-group");

        // Custom key/value pairs passed with the segment info for the mediation platform's user
        // grouping.
        Map<String, String> customInfos = new HashMap<>();
        customInfos.put("aaaa", "test111");
        customInfos.put("bbbb", "test222");
        userInfoForSegment.setCustomInfos(customInfos);


        // Extra values handed to the SDK through setLocalExtra on the builder.
        Map<String, Object> localExtra = new HashMap<>();
        localExtra.put("1111", "22222");
        localExtra.put("22222", "33333");
        localExtra.put("44444", "5555");
        return new GMAdConfig.Builder()
                .setAppId(appId)
                .setAppName("像素世界")
                .setDebug(false)
                .setOpenAdnTest(false)
                .setConfigUserInfoForSegment(userInfoForSegment)
                .setPangleOption(new GMPangleOption.Builder()
                        .setIsPaid(false)
                        .setTitleBarTheme(1)
                        .setAllowShowNotify(true)
                        .setAllowShowPageWhenScreenLock(true)
                        .setDirectDownloadNetworkType(4, 3)
                        .setIsUseTextureView(true)
                        .setNeedClearTaskReset()
                        .setKeywords("")
                        .build())
                .setGdtOption(new GMGdtOption.Builder()
                        .setWxInstalled(false)
                        .setOpensdkVer(null)
                        .setSupportH265(false)
                        .setSupportSplashZoomout(false)
                        .build())
                .setPrivacyConfig(new GMPrivacyConfig() {
                    // Answers the SDK's privacy questions: it returns an empty MAC address, allows
                    // phone-state use and reports the user as adult.
                    @Override
                    public String getMacAddress() {
                        return "";
                    }

                    @Override
                    public boolean isCanUsePhoneState() {
                        return true;
                    }

                    @Override
                    public GMAdConstant.ADULT_STATE getAgeGroup() {
                        return GMAdConstant.ADULT_STATE.AGE_ADULT;
                    }
                })
                .setLocalExtra(localExtra)
                .build();
    }

    // 初始化sdk
    public static void initAD() {
        // The SDK must be initialized before its config state is queried or a callback is
        // registered below.
        GMMediationAdSdk.initialize(XO.getInstance().getActivity(), buildV2Config(XO.getInstance().getActivity()));
        GMMediationAdSdk.requestPermissionIfNecessary(XO.getInstance().getActivity());

        // When the config already loaded, ads load right away; otherwise loading waits for
        // configLoad, so ads are never requested before the config exists.
        if (GMMediationAdSdk.configLoadSuccess()) {
            //配置已加载，直接加载广告
            loadAd();
        } else {
            //配置未就绪，等待配置回调后再加载广告
            GMMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    // 注册配置回调监听
    private static GMSettingConfigCallback mSettingConfigCallback = new GMSettingConfigCallback() {
        // Kept as one static instance so onDestroy can unregister the same object that initAD
        // registered.
        @Override
        public void configLoad() {
            loadAd();
        }
    };

    /**
     * Hops to the UI thread because the config callback may come on another thread and the ad
     * objects are built with the activity.
     */
    private static void loadAd() {
        XO.getInstance().getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadVideoAD();
                loadInterstitialAD();
            }
        });
    }


    /**
     * Builds a banner, places an empty container at the bottom centre of the screen, and adds the
     * banner view to it once loading succeeds; on failure the container stays empty.
     */
    private static void loadBanner() {
        mTTBannerViewAd = new GMBannerAd(XO.getInstance().getActivity(), "102288875");
        GMAdSlotBanner adSlot = new GMAdSlotBanner.Builder()
                .setBannerSize(5) //banner尺寸
                .setAllowShowCloseBtn(true) //允许展示close按钮
                .setAdmobNativeAdOptions(GMAdOptionUtil.getAdmobNativeAdOptions())
                .setMuted(true) //视频播放时静音
                .build();

        FrameLayout.LayoutParams bannerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Combining the two gravity flags keeps the wrap-content container centred horizontally
        // and pinned to the bottom edge.
        bannerParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;

        bannerViewContainer = new FrameLayout(XO.getInstance().getActivity());
        bannerViewContainer.removeAllViews();
        XO.getInstance().getActivity().addContentView(bannerViewContainer, bannerParams);


        mTTBannerViewAd.loadAd(adSlot, new GMBannerAdLoadCallback() {
            @Override
            public void onAdLoaded() {
                View adView = mTTBannerViewAd.getBannerView();
                // Reads the view from the field, so it relies on mTTBannerViewAd still being the
                // instance that loaded.
                bannerViewContainer.addView(adView);
            }

            @Override
            public void onAdFailedToLoad(AdError adError) {
                //Banner加载失败时回调此方法
            }
        });

    }

    private static void loadInterstitialAD() {
        // Each call makes a new interstitial object; showInterstitialAD only shows it after the
        // SDK reports it ready.
        mInterstitialFullAd = new GMInterstitialFullAd(XO.getInstance().getActivity(), "102210195");

        Map<String, String> customData = new HashMap<>();
        customData.put("gdt", "gdt custom data");

        GMAdSlotInterstitialFull adSlot = new GMAdSlotInterstitialFull.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setImageAdSize(600, 600)
                .setVolume(0.5f)
                .setUserID(NativeUtils.getUserId())
                .setCustomData(customData)
                .setRewardName("生成券") //奖励的名称
                .setRewardAmount(0)  //奖励的数量
                .setOrientation(1)
                .build();

        // The load callbacks are empty; readiness is checked later through isReady() rather than
        // through a flag.
        mInterstitialFullAd.loadAd(adSlot, new GMInterstitialFullAdLoadCallback() {

            @Override
            public void onInterstitialFullAdLoad() {
            }

            @Override
            public void onInterstitialFullCached() {
            }

            @Override
            public void onInterstitialFullLoadFail(AdError adError) {
            }
        });
    }

    private static void loadVideoAD() {
        Log.e("TAG", "loadVideoAD");
        // The flag is cleared first, so a show request during the load falls into showVideoAD's
        // not-ready branch.
        isVideoAdLoaded = false;
        mttRewardAd = new GMRewardAd(XO.getInstance().getActivity(), rewardId);

        Map<String, String> customData = new HashMap<>();
        // The current time in milliseconds becomes an ID for this load; it goes to the ad slot as
        // custom data and to the game when the ad arrives.
        final String adTimeId = String.valueOf(new Date().getTime());
        customData.put("gromoreExtra", adTimeId);

        GMAdSlotRewardVideo adSlot = new GMAdSlotRewardVideo.Builder()
                .setVolume(0)
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setCustomData(customData)
                .setRewardName("金币或者解锁") //奖励的名称
                .setRewardAmount(1)  //奖励的数量
                .setUserID(UUIDUtils.getUUID() + NativeUtils.getAppStoreChannelID()) //用户id
                .setOrientation(1) //视频播放方向
                .build();

        // Both the load and the cache callbacks mark the ad as available and send the same ID, so
        // the game may receive it twice for one load.
        mttRewardAd.loadAd(adSlot, new GMRewardedAdLoadCallback() {

            @Override
            public void onRewardVideoAdLoad() {
                isVideoAdLoaded = true;
                Log.e("TAG", "VideoAdLoad");
                // For an ID of "123" the script evaluated is
                // window.xo.adUtils.setVideoADID('123').
                callNativeFunction("window.xo.adUtils.setVideoADID(" + "'" + adTimeId + "'" + ")");
            }

            @Override
            public void onRewardVideoCached() {
                isVideoAdLoaded = true;
                Log.e("TAG", "VideoCached");
                callNativeFunction("window.xo.adUtils.setVideoADID(" + "'" + adTimeId + "'" + ")");
            }

            @Override
            public void onRewardVideoLoadFail(AdError adError) {
                Log.e("TAG", adError.message);
            }
        });


        // The show listener is set on the new instance each time it is loaded, so every
        // replacement ad has its own close and reward handling.
        mttRewardAd.setRewardAdListener(new GMRewardedAdListener() {

            @Override
            public void onRewardedAdShow() {
            }

            @Override
            public void onRewardedAdShowFail(AdError adError) {
            }

            @Override
            public void onRewardClick() {

            }

            @Override
            public void onRewardedAdClosed() {
                // On close the game is told the video ended, its stored ID is cleared, and the
                // next video starts loading, all from the UI thread.
                XO.getInstance().getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        isVideoAdLoaded = false;
                        callNativeFunction("window.xo.adUtils.onRewardedAdClosed()");
                        callNativeFunction("window.xo.adUtils.setVideoADID(null)");
                        loadVideoAD();
                    }
                });
            }

            @Override
            public void onSkippedVideo() {
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onVideoError() {
            }

            // Routes reward verification by the isGroMoreServerSideVerify flag in the reward's
            // custom data; a missing flag counts as client-side verification.
            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                Map<String, Object> iVerifyMap = rewardItem.getCustomData();
                if (iVerifyMap != null) {
                    Boolean isServerSideVerify = (Boolean) iVerifyMap.get("isGroMoreServerSideVerify");
                    // Both checks are needed, since unboxing a null Boolean would throw.
                    if (isServerSideVerify != null && isServerSideVerify) {
                        //服务端验证
                        rewardItem.rewardVerify();

                        Integer errReason = (Integer) iVerifyMap.get("reason");

                        //错误码
                        Integer errCode = (Integer) iVerifyMap.get("errorCode");

                        if (errCode != null) {
                            //错误信息
                            String errMessage = (String) iVerifyMap.get("errorMsg");
                            // Only error codes 50001 and 50002 lead on; for them the first web URL
                            // found in the error message is requested with GET.
                            if (50001 == errCode || 50002 == errCode) {
                                //请求错误信息中携带的链接
                                Matcher m = Patterns.WEB_URL.matcher(errMessage);
                                if (m.find()) {
                                    // The request runs on a new thread because Android forbids
                                    // network access on the main thread; the response is ignored.
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            getHttpRequestData(m.group());
                                        }
                                    }).start();

                                }
                            }

                        }
                    } else {
                        //客户端验证
                        String adnName = (String) iVerifyMap.get("adnName");
                        // Both switch branches just break, so the network name does not change
                        // what happens.
                        if (!TextUtils.isEmpty(adnName)) {
                            switch (adnName) {
                                case "gdt":
                                    break;
                                default:
                                    break;
                            }
                        }

                        if (iVerifyMap != null) {
                            String rewardType = (String) iVerifyMap.get("rewardType");
                            Bundle bundle = (Bundle) iVerifyMap.get("extraInfo");
                        }

                    }
                }
            }
        });

    }

    /**
     * Performs a GET with 3000 ms connect and read timeouts and returns the body, or "" after any
     * exception; a null body from getStringByStream is passed through.
     */
    public static String getHttpRequestData(String path) {
        String result = "";
        InputStream inStream = null;
        HttpURLConnection conn = null;
        try {
            URL url = new URL(path);
            conn = (HttpURLConnection) url.openConnection();
            //设置链接超时为3秒
            conn.setConnectTimeout(3 * 1000);
            //读取超时
            conn.setReadTimeout(3 * 1000);
            //设置请求方式
            conn.setRequestMethod("GET");
            //允许读入
            conn.setDoInput(true);
            conn.setDoOutput(false);
            //连接
            conn.connect();
            //请求码值
            int responseCode = conn.getResponseCode();
            // Any status other than 200 becomes an IOException, so the catch block returns the
            // empty result.
            if (responseCode != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP error code" + responseCode);
            } else {
                inStream = conn.getInputStream();
                result = getStringByStream(inStream);
                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return result;
        } finally {
            // The finally block disconnects on every path, success or failure, once the connection
            // exists.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Decodes the stream as UTF-8 into a string, reading up to 512 chars per read; on an I/O error
     * it returns null instead of a partial result.
     */
    private static String getStringByStream(InputStream inputStream) {
        Reader reader;
        try {
            reader = new InputStreamReader(inputStream, "UTF-8");
            // For a 1300-char body read in full chunks, the loop appends 512, 512 and 276 chars,
            // then stops when read returns -1.
            char rawBuffer[] = new char[512];
            StringBuffer buffer = new StringBuffer();
            int readSize;
            while ((readSize = reader.read(rawBuffer)) != -1) {
                buffer.append(rawBuffer, 0, readSize);
            }
            return buffer.toString();
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Shows the video only when the flag is set, the instance exists and the SDK reports it ready;
     * otherwise it clears the game's ID, reloads, and signals noVideoToShow.
     */
    public static void showVideoAD() {
        if (isVideoAdLoaded && mttRewardAd != null && mttRewardAd.isReady()) {
            mttRewardAd.showRewardAd(XO.getInstance().getActivity());
            AnalyticsUtils.onEventKey("SHOW_VIDEO_AD");
        } else {
            // The reload is posted to the UI thread, so the setVideoADID(null) call it queues may
            // reach the game thread after the noVideoToShow message queued below.
            XO.getInstance().getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    callNativeFunction("window.xo.adUtils.setVideoADID(null)");
                    loadVideoAD();
                }
            });
            callNativeFunction("window.xo.adUtils.noVideoToShow()");
        }

    }

    /**
     * If the interstitial is not ready, nothing is shown and no new load starts.
     */
    public static void showInterstitialAD() {

        if (mInterstitialFullAd != null && mInterstitialFullAd.isReady()) {
            mInterstitialFullAd.showAd(XO.getInstance().getActivity());
            // A replacement load starts right after showing, so the field soon points to a new ad.
            loadInterstitialAD();
        }

    }

    /**
     * Reads an asset file line by line with the default charset; readLine drops line breaks, so
     * "a\nb" becomes "ab", and on an I/O error the text read so far is returned.
     */
    public static String getJson(String fileName, Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * Queues a script string onto the Cocos game thread, because evalString must run there, while
     * callers run on UI or SDK threads.
     */
    private static void callNativeFunction(final String func) {
        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                CocosJavascriptJavaBridge.evalString(func);
            }
        });
    }


    /**
     * Removes the config callback that initAD registers, so a late configLoad cannot start ad
     * loading after the activity is gone.
     */
    public static void onDestroy() {
        GMMediationAdSdk.unregisterConfigCallback(mSettingConfigCallback);
    }
}
