package com.appsflyer;

import android.content.Context;

/** Plain stand-in for AppsFlyer's install attribution: nothing is tracked or sent. */
public class AppsFlyerLib {
    public static void setAppsFlyerKey(String key) {
    }

    public static void sendTracking(Context context) {
    }
}
