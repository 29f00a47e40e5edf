package com.facebook.ads;

/** Plain stand-in for an ad of Facebook's ad SDK. */
public interface Ad {
}
