package com.facebook.ads;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for an ad network (Audience Network): the devices marked as test devices. */
public class AdSettings {
    private static final Set<String> testDevices = new HashSet<>();

    public static void addTestDevice(String deviceIdHash) {
        testDevices.add(deviceIdHash);
    }
}
