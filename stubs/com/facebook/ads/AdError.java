package com.facebook.ads;

/** Plain stand-in for an ad error of Facebook's ad SDK: the stand-in ads answer with it, as no ad is served. */
public class AdError {
}
