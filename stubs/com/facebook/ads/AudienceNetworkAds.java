package com.facebook.ads;

import android.content.Context;

/** Stand-in for an ad network (Audience Network): records that it was initialized. */
public class AudienceNetworkAds {
    private static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }
}
