package com.facebook.appevents;

import android.content.Context;

/** Plain stand-in for Facebook's app-event analytics: no event is recorded or sent. */
public class AppEventsLogger {
    public static void activateApp(Context context) {
    }

    public static void deactivateApp(Context context) {
    }
}
