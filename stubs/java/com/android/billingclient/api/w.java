// Stand-in for Play Billing's purchases-updated listener.
package com.android.billingclient.api;

import java.util.List;

public interface w {
    void onPurchasesUpdated(BillingResult result, List<Purchase> purchases);
}
