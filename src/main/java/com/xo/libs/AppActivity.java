/*
 * Stores the activity in XO before NativeADUtils.initAD runs, and calls NativeADUtils.onDestroy
 * before the superclass destroys the activity.
 */
package com.xo.libs;

import android.app.Activity;
import android.os.Bundle;

public class AppActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        XO.getInstance().setActivity(this);
        NativeADUtils.initAD();
    }

    @Override
    protected void onDestroy() {
        NativeADUtils.onDestroy();
        super.onDestroy();
    }
}
