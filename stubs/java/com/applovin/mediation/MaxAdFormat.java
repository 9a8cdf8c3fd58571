// Stand-in for AppLovin MAX's ad formats.
package com.applovin.mediation;

/**
 * Only two formats here, where the SDK has more, such as INTERSTITIAL.
 */
public enum MaxAdFormat {
    BANNER("BANNER"), MREC("MREC");

    private final String displayName;

    MaxAdFormat(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }
}
