// Stand-in for Play Billing's client. The store's catalog is what publish() put there, as the
// developer console would. Connecting and product queries answer at once; a launched purchase flow
// ends, on the main thread, cancelled by the user: nothing is paid unless a test's own call to
// setPaying(true) says the user pays.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class BillingClient {
    public static class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_UNAVAILABLE = 4;
    }

    private static final Map<String, SkuDetails> catalog = new ConcurrentHashMap<>();
    private static boolean paying;

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static void publish(SkuDetails product) {
        catalog.put(product.getSku(), product);
    }

    public static void setPaying(boolean pays) {
        paying = pays;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
    }

    /** Ends the connection. */
    public void endConnection() {
        ready = false;
    }

    public void querySkuDetailsAsync(List<String> skus, SkuDetailsResponseListener responseListener) {
        if (!ready) {
            responseListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "not connected"), Collections.emptyList());
            return;
        }
        List<SkuDetails> found = new ArrayList<>();
        for (String sku : skus) {
            if (catalog.containsKey(sku)) found.add(catalog.get(sku));
        }
        responseListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), found);
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready || !catalog.containsKey(params.getSkuDetails().getSku())) {
            return new BillingResult(BillingResponseCode.ITEM_UNAVAILABLE, "item unavailable");
        }
        final boolean pays = paying;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!pays) {
                listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED, "User canceled"), null);
                return;
            }
            try {
                // The purchase JSON has no purchaseToken, which Play's own purchases carry.
                String json = new JSONObject().put("orderId", "GPA." + UUID.randomUUID())
                        .put("productId", params.getSkuDetails().getSku())
                        .put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 1).toString();
                listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK, ""), Collections.singletonList(new Purchase(json)));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        });
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Play's own build() throws unless enablePendingPurchases() was called first; this stub
         * checks nothing and has no such method.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
