package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdScreen;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/**
 * Stand-in for an ad network (AdMob): it always has a blank ad to give, unless set to have
 * none. A load answers on the main looper, never inside the call.
 */
public class InterstitialAd {

    private static boolean noFill;

    /** For tests: whether loads from now on fail for want of an ad. */
    public static void setNoFill(boolean value) {
        noFill = value;
    }

    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            InterstitialAdLoadCallback loadCallback) {
        boolean fill = !noFill;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) {
                loadCallback.onAdLoaded(new InterstitialAd());
            } else {
                loadCallback.onAdFailedToLoad(new LoadAdError("No fill: no ad for " + adUnitId));
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        AdScreen.show(activity, () -> {
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
        }
    }
}
