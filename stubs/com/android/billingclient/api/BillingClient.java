package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

/**
 * Stand-in for the store's billing client: the store can't be had here. Connecting answers on the
 * main looper and makes the client ready; a launched purchase answers unpaid (cancelled), unless
 * a test has called answerPaid(true).
 */
public class BillingClient {

    public static final class SkuType {
        public static final String INAPP = "inapp";
    }

    public static final class BillingResponse {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
    }

    private static boolean paid;

    /** For tests only: whether launched purchases are paid. */
    public static void answerPaid(boolean value) {
        paid = value;
    }

    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        main.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(BillingResponse.OK);
        });
    }

    public void endConnection() {
        ready = false;
    }

    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        main.post(() -> {
            if (paid) {
                listener.onPurchasesUpdated(BillingResponse.OK,
                        Collections.singletonList(new Purchase(params.getSku())));
            } else {
                listener.onPurchasesUpdated(BillingResponse.USER_CANCELED, null);
            }
        });
        return BillingResponse.OK;
    }
}
