package com.facebook.ads;

/** Plain stand-in for a native ad of Facebook's ad SDK: never loaded. */
public class NativeAd implements Ad {
}
