/*
 * Drives NativeADUtils through Host and checks its effects in the log (analytics events, bridge
 * scripts, TAG entries, interstitial shows) and in the views added to the content frame. A local
 * HttpServer answers the URLs the code fetches; it records each path and opens a latch once
 * /verify is answered. Most tests start the activity first, since the utilities reach it through
 * XO.
 */
package com.xo.libs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class NativeADUtilsTest {
    /**
     * Matches the script that passes a newly loaded video's id to JavaScript: digits in single
     * quotes, as in setVideoADID('7').
     */
    private static final String VIDEO_ID = "window\\.xo\\.adUtils\\.setVideoADID\\('\\d+'\\)";

    private HttpServer server;
    private final List<String> requested = Collections.synchronizedList(new ArrayList<String>());
    /**
     * Lets a test wait for the background fetch of /verify instead of sleeping.
     */
    private final CountDownLatch verifyRequested = new CountDownLatch(1);

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    /**
     * A local HTTP server: /missing answers 404, any other path 200 with the body "ok".
     */
    private String serve() throws IOException {
        // Port 0 has the system pick a free port, which getAddress reads back for the returned
        // base URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath();
                requested.add(path);
                byte[] body = "ok".getBytes("UTF-8");
                // The body is sent with either code, so only the status tells a 404 from a 200.
                exchange.sendResponseHeaders(path.equals("/missing") ? 404 : 200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
                if (path.equals("/verify")) {
                    verifyRequested.countDown();
                }
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @Test
    public void theStartRegistersTheActivityWithXO() {
        Activity activity = Host.start().get();
        assertSame(activity, XO.getInstance().getActivity());
    }

    @Test
    public void theUserIdIsKeptAndTheChannelComesFromTheManifest() {
        Host.start();
        String userId = NativeUtils.getUserId();
        assertTrue(userId.matches("[0-9a-f-]{36}"));
        assertEquals(userId, UUIDUtils.getUUID());
        // Expects official as the CHANNEL meta-data of the manifest used for tests.
        assertEquals("official", NativeUtils.getAppStoreChannelID());
    }

    @Test
    public void aLoadedRewardVideoIsShownAndReplacedAndAMissingOneIsReported() throws Exception {
        Host.start();
        // This idle runs the config load and the first video load, so a video is ready before the
        // log is cleared.
        Host.idle();
        ShadowLog.clear();
        NativeADUtils.showVideoAD();
        Host.idle();
        List<String> shown = Host.log("AnalyticsUtils", "CocosJavascriptJavaBridge");
        assertEquals(Arrays.asList("event SHOW_VIDEO_AD", "window.xo.adUtils.onRewardedAdClosed()",
                "window.xo.adUtils.setVideoADID(null)"), shown.subList(0, 3));
        // The fourth entry is the id of the replacement video, which loaded during the idle above.
        assertTrue(shown.get(3).matches(VIDEO_ID));

        ShadowLog.clear();
        // No idle separates these two calls, so the replacement load has not run; the asserts
        // expect one analytics event but a load request from each call.
        NativeADUtils.showVideoAD();
        NativeADUtils.showVideoAD();
        assertEquals(1, Host.log("AnalyticsUtils").size());
        assertEquals(2, Collections.frequency(Host.log("TAG"), "loadVideoAD"));
        // The bridge scripts are read only after this idle, which runs the work both calls posted
        // to the main looper.
        Host.idle();
        assertTrue(Host.js().contains("window.xo.adUtils.noVideoToShow()"));
        assertEquals(2, Collections.frequency(Host.js(), "window.xo.adUtils.setVideoADID(null)"));
    }

    /**
     * Builds a reward whose custom data mimics a server-side verification result with the given
     * code and message.
     */
    private static RewardItem serverSideReward(final int errorCode, final String errorMessage) {
        return new RewardItem() {
            @Override
            public Map<String, Object> getCustomData() {
                Map<String, Object> data = new HashMap<>();
                data.put("isGroMoreServerSideVerify", true);
                data.put("reason", 0);
                data.put("errorCode", errorCode);
                data.put("errorMsg", errorMessage);
                return data;
            }

            @Override
            public void rewardVerify() {
            }
        };
    }

    @Test
    public void serverSideVerificationFetchesTheUrlInTheMessageOnlyFor50001And50002() throws Exception {
        String url = serve();
        Host.start();
        Host.idle();
        // Takes the private static mttRewardAd and the listener its stub keeps, so rewards can be
        // fed straight to onRewardVerify without showing an ad.
        Field adField = NativeADUtils.class.getDeclaredField("mttRewardAd");
        adField.setAccessible(true);
        Field listenerField = adField.getType().getDeclaredField("listener");
        listenerField.setAccessible(true);
        GMRewardedAdListener listener = (GMRewardedAdListener) listenerField.get(adField.get(null));

        // A code outside the two in the test name, so this URL must never be fetched.
        listener.onRewardVerify(serverSideReward(40001, "see " + url + "/other"));
        listener.onRewardVerify(serverSideReward(50001, "see " + url + "/verify"));
        // The fetch runs off the test thread; the latch makes the list check wait for it, for at
        // most five seconds.
        assertTrue(verifyRequested.await(5, TimeUnit.SECONDS));
        assertEquals(Arrays.asList("/verify"), requested);
    }

    @Test
    public void eachBannerGetsItsOwnContainerAtTheBottomCentre() throws Exception {
        Activity activity = Host.start().get();
        // Idling after each call lets its posted banner load finish before the next call starts.
        Host.call("loadBanner");
        Host.idle();
        Host.call("loadBanner");
        Host.idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(2, content.getChildCount());
        for (int i = 0; i < 2; i++) {
            FrameLayout container = (FrameLayout) content.getChildAt(i);
            assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM,
                    ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity);
            assertEquals(1, container.getChildCount());
        }
        // Different views in the two containers show that each load built its own banner.
        assertNotSame(((ViewGroup) content.getChildAt(0)).getChildAt(0), ((ViewGroup) content.getChildAt(1)).getChildAt(0));
    }

    @Test
    public void theStartLoadsAnInterstitialWhichIsShownOnceAndTheNextStartsLoading() throws Exception {
        Host.start();
        // Before any idle no interstitial has loaded, so this call shows nothing.
        NativeADUtils.showInterstitialAD();
        assertEquals(0, Host.log("GMInterstitialFullAd").size());
        Host.idle();
        // The stub clears ready when it shows, so only the first of these two calls shows an ad.
        NativeADUtils.showInterstitialAD();
        NativeADUtils.showInterstitialAD();
        assertEquals(1, Host.log("GMInterstitialFullAd").size());
        // This idle completes the load begun after the show, so the next call shows a second ad.
        Host.idle();
        NativeADUtils.showInterstitialAD();
        assertEquals(2, Host.log("GMInterstitialFullAd").size());
    }

    @Test
    public void getHttpRequestDataGivesTheBodyOfA200AndNothingElse() throws Exception {
        String url = serve();
        assertEquals("ok", NativeADUtils.getHttpRequestData(url + "/body"));
        assertEquals("", NativeADUtils.getHttpRequestData(url + "/missing"));
    }

    @Test
    public void getJsonJoinsAnAssetsLinesAndGivesNothingForAMissingOne() {
        Activity activity = Host.start().get();
        assertEquals("{\"a\":1}", NativeADUtils.getJson("two_lines.json", activity));
        assertEquals("", NativeADUtils.getJson("missing.json", activity));
    }
}
