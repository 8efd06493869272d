/*
 * Pairs an AdMob interstitial with a Facebook Audience Network interstitial that serves as
 * fallback. The constructor starts the AdMob load and creates the Facebook ad object and its
 * shared listener. A failed AdMob load starts a Facebook load, and dismissing a Facebook ad starts
 * a new AdMob load, so AdMob stays first choice. Showing prefers a held AdMob ad, then a loaded
 * Facebook ad, and otherwise shows nothing. AdsDistroy releases only the Facebook ad.
 */
package com.garnerex.apps.ApnyAds;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAdListener;

public class Meri_Add_Wali_Class2 {

    InterstitialAd mInterstitialAd;
    /**
     * Created in the constructor; the show and request methods call it without a null check.
     */
    private com.facebook.ads.InterstitialAd interstitialAd;

    AdRequest adRequest;



    private Context mContext;

    Boolean AdsDekhao;


    public Meri_Add_Wali_Class2(Context mcontext) {


        mContext = mcontext;
        if (mInterstitialAd == null) {
            adRequest = new AdRequest.Builder().build();

            requestNewInterstitial();
            // The ad loads asynchronously, so it may not be there yet.
            if (mInterstitialAd != null) {
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {


                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.

                        Log.d("TAG", "The ad was dismissed.");
                    }


                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        mInterstitialAd = null;

                        Log.d("TAG", "The ad was shown.");
                    }
                });
            }


            AudienceNetworkAds.initialize(mContext);
            // The Facebook ad is only constructed here; its loads are started by
            // requestNewFbInterstitial.
            interstitialAd = new com.facebook.ads.InterstitialAd(mContext, "000000000000000_000000000000000");
            AdSettings.addTestDevice("00000000-0000-0000-0000-000000000000");
            // Shared listener attached to every Facebook load. Dismissal starts an AdMob load
            // rather than another Facebook load.
            fbinterstitialAdListener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // Interstitial ad displayed callback
                    Log.e("Admob", "Interstitial ad displayed.");
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Interstitial dismissed callback
                    requestNewInterstitial();

                    Log.e("Admob", "Interstitial ad dismissed.");
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback
                    Log.e("Admob", "Interstitial ad failed to load: " + adError.getErrorMessage());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Interstitial ad is loaded and ready to be displayed
                    Log.d("Admob", "Interstitial ad is loaded and ready to be displayed!");
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                    Log.d("Admob", "Interstitial ad clicked!");
                }


                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                    Log.d("Admob", "Interstitial ad impression logged!");

                }

            };
            Toast.makeText(mcontext, "requesting", Toast.LENGTH_SHORT).show();

        }


    }





    /**
     * Shows the Facebook ad only when AdMob holds none and the Facebook ad reports loaded; the
     * AdMob show casts the context to Activity.
     */
    private void displayInterstitial() {
        if (mInterstitialAd != null
        ) {
            mInterstitialAd.show((Activity) mContext);
            Log.d("Admob", "Admob displaed");


        } else if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
            Log.d("Admob", "fb displaed");

        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");

        }
    }
    /**
     * Shows a loaded Facebook ad, or else starts a Facebook load without showing anything.
     */
    private void displayFbInterstitial() {
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else {
            requestNewFbInterstitial();
        }
    }

    private void requestNewInterstitial() {
        // Request a new ad if one isn't already loaded.

        if (mInterstitialAd == null) {

            // Success only stores the ad; failure hands off to the Facebook load before clearing
            // the reference.
            InterstitialAd.load(mContext, "ca-app-pub-0000000000000000/0000000000", adRequest,

                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            // The mInterstitialAd reference will be null until
                            // an ad is loaded.
                            mInterstitialAd = interstitialAd;
                            Log.i("ContentValues", "onAdLoaded");


                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Fall back to the Facebook ad
                            requestNewFbInterstitial();
                            Log.i("ContentValues", loadAdError.getMessage());

                            mInterstitialAd = null;
                        }


                    });
            Log.d("Admob", "Admob requested");


        }
    }
    /**
     * Built in the constructor and attached by requestNewFbInterstitial to each Facebook load
     * config.
     */
    InterstitialAdListener fbinterstitialAdListener;
    /**
     * Skips the load while a Facebook ad is already loaded, so repeated AdMob failures do not
     * replace a ready ad; the log line runs either way.
     */
    private void requestNewFbInterstitial() {
        if (!interstitialAd.isAdLoaded()) {
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(fbinterstitialAdListener).build());
        }
        Log.d("Admob", "facebook requested");

    }

    /**
     * Same choice order as displayInterstitial, then a toast on every call, whether or not an ad
     * was shown.
     */
    public void ADD_Chalao() {
        if (mInterstitialAd != null
        ) {
            mInterstitialAd.show((Activity) mContext);
            Log.d("Admob", "Admob displaed");


        } else if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
            Log.d("Admob", "fb displaed");

        }
        Toast.makeText(mContext, "displaying", Toast.LENGTH_SHORT).show();
    }


    /**
     * Destroys the Facebook ad when present; the AdMob reference is left as it is.
     */
    public void AdsDistroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();

        }


    }

}
