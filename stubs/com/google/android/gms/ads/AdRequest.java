package com.google.android.gms.ads;

/** Plain stand-in for the ad request of Google's ad SDK: it carries nothing. */
public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
