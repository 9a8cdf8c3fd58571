// Stand-in for a Play Billing purchase.
package com.android.billingclient.api;

public class Purchase {
    private final String originalJson;

    /**
     * Play's constructor also takes a signature and parses the JSON; this one stores the string as
     * given.
     */
    public Purchase(String originalJson) {
        this.originalJson = originalJson;
    }

    public String getOriginalJson() {
        return originalJson;
    }
}
