package com.facebook;

/** Plain stand-in for Facebook's SDK logging switches. */
public enum LoggingBehavior {
    APP_EVENTS
}
