package com.android.billingclient.api;

import java.util.List;

/** Stand-in for the store's billing client: told how a launched purchase ended. */
public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(int responseCode, List<Purchase> purchases);
}
