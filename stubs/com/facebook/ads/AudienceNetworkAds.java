package com.facebook.ads;

import android.content.Context;

/** Stand-in for an ad network (Audience Network): it needs no set-up. */
public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
