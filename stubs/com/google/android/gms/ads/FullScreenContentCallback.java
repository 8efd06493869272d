package com.google.android.gms.ads;

/** Stand-in for an ad network (AdMob): told when a full-screen ad is shown and closed. */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
