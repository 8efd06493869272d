package com.android.billingclient.api;

/** Stand-in for the store's billing client: one bought product. */
public class Purchase {
    private final String sku;

    Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
