package com.facebook.ads;

/** Stand-in for an ad network (Audience Network): every ad here is a blank test ad already. */
public class AdSettings {
    public static void addTestDevice(String deviceIdHash) {
    }
}
