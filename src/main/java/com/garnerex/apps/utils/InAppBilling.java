/*
 * Connects to the store's billing client as soon as it is built, with itself as the purchase
 * listener, so one object both starts purchases and hears how they end. initiatePurchase launches
 * the flow for the pro product, and onPurchasesUpdated turns a successful answer into the stored
 * flag that SharedPrefs keeps.
 */
package com.garnerex.apps.utils;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

/**
 * Buys the pro version, the one in-app product. The client connects on construction; a bought
 * pro version is recorded in SharedPrefs, which turns ads off.
 */
public class InAppBilling implements PurchasesUpdatedListener {

    /**
     * Product ID sent when launching the flow and matched against each returned purchase's SKU.
     */
    static final String PRO_VERSION = "pro_version";
    String TAG = "InAppBilling";
    Activity activity;
    public BillingClient billingClient;

    public InAppBilling(Activity activity) {
        this.activity = activity;
        billingClient = BillingClient.newBuilder(activity).setListener(this).build();
        // Connecting here means a caller only has to construct the object; ReinitialiezeBilling
        // can be called again later to reconnect the same client.
        ReinitialiezeBilling();
    }

    public void ReinitialiezeBilling() {
        // Both callbacks only log, so readiness has to be read from billingClient.isReady().
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(int responseCode) {
                Log.d(TAG, "Billing setup finished: " + responseCode);
            }

            @Override
            public void onBillingServiceDisconnected() {
                Log.d(TAG, "Billing disconnected");
            }
        });
    }

    public void initiatePurchase() {
        billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder()
                .setSku(PRO_VERSION).setType(BillingClient.SkuType.INAPP).build());
    }

    @Override
    public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
        // A cancelled or failed flow, or a null list, leaves the stored flag as it was; this class
        // only ever sets it to true, never back to false.
        if (responseCode == BillingClient.BillingResponse.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                // Purchases of other SKUs are skipped, and a repeated pro purchase just writes
                // true again.
                if (PRO_VERSION.equals(purchase.getSku())) {
                    SharedPrefs.setInAppPurchases(activity, true);
                }
            }
        }
    }
}
