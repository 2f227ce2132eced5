/*
 * Gives the caller two install facts: a user id from UUIDUtils, and the store channel read from
 * the application's manifest meta-data. Both reach the activity through XO, so
 * AppActivity.onCreate must have run first.
 */
package com.xo.libs;

import android.app.Activity;
import android.content.pm.PackageManager;

public class NativeUtils {
    public static String getUserId() {
        return UUIDUtils.getUUID();
    }

    /**
     * The store channel the build is packed for, from the manifest's CHANNEL meta-data.
     */
    public static String getAppStoreChannelID() {
        Activity activity = XO.getInstance().getActivity();
        try {
            return activity.getPackageManager()
                    .getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString("CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // A package that cannot be found gives an empty channel instead of an exception.
            return "";
        }
    }
}
