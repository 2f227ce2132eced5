/*
 * Static helpers shared by the tests. They act on Robolectric's one main looper and its
 * process-wide log, so what they see depends on what earlier steps posted or wrote.
 */
package com.xo.libs;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The host's part in the tests: the app's start, the calls that the game's JavaScript makes by
 * name, the game thread (the main looper) and the log that the stand-ins write.
 */
class Host {
    static ActivityController<AppActivity> start() {
        // Only create runs, not start or resume; the controller is returned so a test can reach
        // the activity or destroy it.
        return Robolectric.buildActivity(AppActivity.class).create();
    }

    static void call(String name) throws Exception {
        // Finds only no-argument methods, private ones included once setAccessible opens them;
        // invoke on null works because they are static.
        Method method = NativeADUtils.class.getDeclaredMethod(name);
        method.setAccessible(true);
        method.invoke(null);
    }

    static void idle() {
        // Runs the tasks posted to the main looper, which is where the stubs deliver their load
        // callbacks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<String> log(String... tags) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (Arrays.asList(tags).contains(item.tag)) {
                messages.add(item.msg);
            }
        }
        return messages;
    }

    static List<String> js() {
        return log("CocosJavascriptJavaBridge");
    }
}
