package com.android.billingclient.api;

/** Stand-in for the store's billing client: what a purchase buys. */
public class BillingFlowParams {
    private String sku;

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getSku() {
        return sku;
    }

    public static final class Builder {
        private final BillingFlowParams params = new BillingFlowParams();

        public Builder setSku(String sku) {
            params.sku = sku;
            return this;
        }

        /** The stand-in store sells in-app products only, so the type changes nothing. */
        public Builder setType(String type) {
            return this;
        }

        public BillingFlowParams build() {
            return params;
        }
    }
}
