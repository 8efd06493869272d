package com.android.billingclient.api;

/** Stand-in for the store's billing client: what a purchase buys. */
public class BillingFlowParams {
    private String sku;
    private String type;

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

        public Builder setType(String type) {
            params.type = type;
            return this;
        }

        public BillingFlowParams build() {
            return params;
        }
    }
}
