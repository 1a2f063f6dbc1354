/*
 * Callback contract reporting whether a banner or interstitial ad request succeeded.
 */
package com.pelrolix.zimbabwe_free;

public interface AdLoadCallback {
    public static final int AD_TYPE_BANNER = 1;
    public static final int AD_TYPE_INTERSTITIAL = 2;
    void onAdLoadResult(int adType, String adId, boolean result);
}
