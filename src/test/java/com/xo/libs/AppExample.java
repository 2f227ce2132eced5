package com.xo.libs;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;

/**
 * Plays the host's part: launches the app's activity and makes the calls that the game's
 * JavaScript makes, printing the log. Run with: mvn -q test -Dtest=AppExample
 */
@RunWith(RobolectricTestRunner.class)
public class AppExample {
    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(AppActivity.class).setup();
        for (String name : new String[]{"initAD", "loadBanner", "loadInterstitialAD",
                "showInterstitialAD", "showVideoAD", "showVideoAD"}) {
            System.out.println("JS calls NativeADUtils." + name + "()");
            Method method = NativeADUtils.class.getDeclaredMethod(name);
            method.setAccessible(true);
            method.invoke(null);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
