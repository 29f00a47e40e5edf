package com.facebook;

import android.content.Context;

/** Plain stand-in for Facebook's SDK set-up: nothing is initialised and nothing is logged or sent. */
public final class FacebookSdk {
    public static void sdkInitialize(Context context) {
    }

    public static void addLoggingBehavior(LoggingBehavior behavior) {
    }
}
