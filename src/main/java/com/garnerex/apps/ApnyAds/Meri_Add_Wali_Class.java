/*
 * Loads one AdMob interstitial when constructed and shows it on demand, unless SharedPrefs reports
 * an in-app purchase. The constructor builds the AdRequest and starts the load. The load callback
 * stores the ad in mInterstitialAd. When that ad is dismissed, the callback clears it and loads
 * the next, and a new load starts only while no ad is held. Every public trigger goes through
 * displayInterstitial, which shows only when an ad is held. ADD_Chalao shows on each call, the
 * counter methods skip calls by a toggling flag or a cycling count, and the delay methods show a
 * progress dialog for 500 ms first. Showing casts the stored Context to Activity, so callers must
 * pass an Activity.
 */
package com.garnerex.apps.ApnyAds;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.garnerex.apps.utils.SharedPrefs;

import java.io.UnsupportedEncodingException;

public class Meri_Add_Wali_Class {

    String TAG = "ApnyAds";
    public Context mContext;
    /**
     * AdsCount starts true and flips on each counted call, so every other call shows. AdsDekhao is
     * read once from preferences at construction.
     */
    Boolean AdsCount, AdsDekhao;
    /**
     * Position 0, 1 or 2 in the three-call cycle of ADD_Chalao_Counter3.
     */
    int AdsCount2;

    String FB_ID;

    InterstitialAd mInterstitialAd;
    AdRequest adRequest;

    public Meri_Add_Wali_Class(Context mcontext) {
        mContext = mcontext;
        AdsCount = true;
        AdsCount2 = 0;
        // Read through the application context from the "AdsNO" file; a missing "value" key gives
        // false.
        AdsDekhao = mcontext.getApplicationContext().getSharedPreferences("AdsNO",
                Context.MODE_PRIVATE).getBoolean("value", false);
        Log.d(TAG,"MeriAddClassConstructor "+SharedPrefs.getInAppPurchases(mContext));
        // The outcome rests on the purchase check: purchasers get no ad request and no package
        // check.
        if (mInterstitialAd == null) {
            if (!SharedPrefs.getInAppPurchases(mContext)) {
                adRequest = new AdRequest.Builder().build();
                // adRequest must exist before this call, because the load passes it on; MK_Library
                // then runs only for non-purchasers.
                requestNewInterstitial();
                MK_Library();

            }

        }
    }

    /**
     * When nothing has loaded yet the call only logs; it does not start a load.
     */
    private void displayInterstitial() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show((Activity) mContext);
            Log.d(TAG, "Admob displaed");


        } else {
            Log.d(TAG, "The interstitial ad wasn't ready yet.");

        }
    }

    /**
     * The load is asynchronous and its result arrives in the callback, so mInterstitialAd is still
     * null when this method returns.
     */
    private void requestNewInterstitial() {
        // Request a new ad if one isn't already loaded.

        if (mInterstitialAd == null) {

            InterstitialAd.load(mContext, "ca-app-pub-0000000000000000/0000000000", adRequest,

                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            // The mInterstitialAd reference will be null until
                            // an ad is loaded.
                            mInterstitialAd = interstitialAd;
                            Log.d(TAG, "onAdLoaded");
                            // The content callback is attached to each ad as it loads, so every
                            // shown ad starts the next load once it is dismissed.
                            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {


                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when fullscreen content is dismissed.
                                    // Make sure to set your reference to null so you don't
                                    // show it a second time.
                                    mInterstitialAd = null;
                                    // Reloading here keeps an ad ready for the next trigger. After
                                    // a failed load below, this class starts no further load; the
                                    // next attempt comes from a new instance.
                                    requestNewInterstitial();
                                    Log.d(TAG, "The ad was dismissed.");
                                }


                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Called when fullscreen content is shown.
                                    Log.d(TAG, "The ad was shown.");
                                }


                            });


                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Handle the error
                            Log.d(TAG, loadAdError.getMessage());

                            mInterstitialAd = null;
                        }


                    });
            Log.d(TAG, "Admob requested");


        }
    }


    /**
     * AdsCount starts true, so calls 1, 3, 5 try to show and calls 2, 4 skip. The flag flips even
     * when no ad is held, so a show attempt that finds nothing still uses up its turn.
     */
    public void ADD_Chalao_Counter() {
        if (!SharedPrefs.getInAppPurchases(mContext)) {
            if (AdsCount) {
                displayInterstitial();


            }
            if (AdsCount) {
                AdsCount = false;
            } else {
                AdsCount = true;
            }
        }
    }

    /**
     * Same alternation as ADD_Chalao_Counter, but on a showing turn it opens a cancelable progress
     * dialog and shows the ad 500 ms later on the main looper. The flag flips at once, before the
     * delayed show runs.
     */
    public void delayAdsCounter() {
        if (!SharedPrefs.getInAppPurchases(mContext)) {
            if (AdsCount) {
                Handler handler;
                ProgressDialog progress = new ProgressDialog(mContext);
                progress.setTitle("Loading");
                progress.setMessage("Ad loading...");
                progress.setCancelable(true);
                progress.show();
                handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        progress.dismiss();
                        displayInterstitial();

                    }
                }, 500);

            }
            if (AdsCount) {
                AdsCount = false;
            } else {
                AdsCount = true;
            }
        }
    }


    /**
     * Tries to show on every call after the 500 ms dialog; unlike delayAdsCounter, the dialog here
     * cannot be cancelled.
     */
    public void delayAds() {
        Log.d(TAG, "MeriAddClass" + SharedPrefs.getInAppPurchases(mContext));
        if (!SharedPrefs.getInAppPurchases(mContext)) {

            Handler handler;
            ProgressDialog progress = new ProgressDialog(mContext);
            progress.setTitle("Loading");
            progress.setMessage("Ad loading...");
            progress.setCancelable(false); // disable dismiss by tapping outside of the dialog
            progress.show();
            handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    progress.dismiss();
                    displayInterstitial();

                }
            }, 500);


        }
    }

    /**
     * AdsCount2 runs 0, 1, 2 and wraps to 0, and only a call that finds it at 0 shows, so calls 1,
     * 4, 7 show.
     */
    public void ADD_Chalao_Counter3() {
        if (!SharedPrefs.getInAppPurchases(mContext)) {
            if (AdsCount2 == 0) {
                displayInterstitial();


            }
            if (AdsCount2 == 2) {
                AdsCount2 = 0;
            } else {
                AdsCount2++;
            }
        }
    }

    /**
     * Shows at once on each call for non-purchasers, with no counter or delay.
     */
    public void ADD_Chalao() {
        Log.d(TAG, "MeriAddClass" + SharedPrefs.getInAppPurchases(mContext));
        if (!SharedPrefs.getInAppPurchases(mContext)) {

            displayInterstitial();
        }
    }

    public void AdsDistroy() {


    }

    /**
     * Encodes the package name as UTF-8 and then Base64, and looks for a fixed fragment in the
     * result. If encoding throws, data stays empty and the check fails. When the fragment is
     * absent, it schedules a process kill 100 ms later on the looper of the calling thread, since
     * this Handler takes no Looper argument.
     */
    public void MK_Library() {

        FB_ID = mContext.getPackageName();
        byte[] data = new byte[0];
        try {
            data = FB_ID.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String base64 = Base64.encodeToString(data, Base64.DEFAULT);

        // Close the app if the package name is not the expected one.
        if (!base64.contains("Y29tLmJlYXV0eS5mYWNlLnJldG91Y2guY")) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    android.os.Process.killProcess(android.os.Process.myPid());
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        ((Activity) mContext).finishAffinity();
                    } else {
                        ((Activity) mContext).finish();

                    }
                    System.exit(0);
                }
            }, 100);
        }


    }

}
