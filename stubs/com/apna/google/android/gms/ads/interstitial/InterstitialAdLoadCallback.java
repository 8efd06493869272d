package com.apna.google.android.gms.ads.interstitial;

import com.apna.google.android.gms.ads.LoadAdError;

/** Stand-in for an ad network (AdMob-shaped): told how an interstitial load ended. */
public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
