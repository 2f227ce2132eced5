/*
 * One process-wide instance holds the current Activity: AppActivity sets it on create, and the
 * utilities read it from there.
 */
package com.xo.libs;

import android.app.Activity;

public class XO {
    private static final XO instance = new XO();
    private Activity activity;

    public static XO getInstance() {
        return instance;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
