package com.facebook.ads;

/** Stand-in for an ad network (Audience Network): an ad. */
public interface Ad {
}
