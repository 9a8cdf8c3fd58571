// Stand-in for a loaded AppLovin MAX ad.
package com.applovin.mediation;

public class MaxAd {
    private final String adUnitId;
    private final MaxAdFormat format;

    public MaxAd(String adUnitId, MaxAdFormat format) {
        this.adUnitId = adUnitId;
        this.format = format;
    }

    /**
     * Fixed here; the SDK names the network that served the ad.
     */
    public String getNetworkName() {
        return "AppLovin";
    }

    /** The stand-in serves no paid ads, so it earns nothing. */
    public double getRevenue() {
        return 0;
    }

    public MaxAdFormat getFormat() {
        return format;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getPlacement() {
        return null;
    }
}
