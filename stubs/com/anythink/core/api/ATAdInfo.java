/* Stand-in for the TopOn (AnyThink) SDK's ATAdInfo: the ad that was served, for its placement. */
package com.anythink.core.api;

public class ATAdInfo {
    private final String placementId;

    public ATAdInfo(String placementId) {
        this.placementId = placementId;
    }

    public String getTopOnPlacementId() {
        return placementId;
    }

    public String getNetworkPlacementId() {
        return placementId;
    }

    public String getAdsourceId() {
        return "stand-in";
    }

    public int getAdsourceIndex() {
        return 0;
    }

    public int isHeaderBiddingAdsource() {
        return 0;
    }

    /**
     * Always 0 in this stub, where TopOn gives the served ad's eCPM.
     */
    public double getEcpm() {
        return 0;
    }

    public int getEcpmLevel() {
        return 0;
    }

    public int getNetworkFirmId() {
        return 0;
    }

    public String getAdNetworkType() {
        return "Network";
    }

    public String getEcpmPrecision() {
        return "estimated";
    }

    public Double getPublisherRevenue() {
        return 0.0;
    }

    public String getCurrency() {
        return "CNY";
    }

    @Override
    public String toString() {
        return "ATAdInfo{placement=" + placementId + "}";
    }
}
