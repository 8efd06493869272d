package com.android.billingclient.api;

/** Stand-in for the store's billing client: told when a connection is set up or lost. */
public interface BillingClientStateListener {
    void onBillingSetupFinished(int responseCode);

    void onBillingServiceDisconnected();
}
