// Stand-in for the Mobile Ads SDK, an ad service not rebuilt here: only the members AdManager calls.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {}
    public void onAdImpression() {}
    public void onAdLeftApplication() {}
    public void onAdLoaded() {}
    public void onAdOpened() {}
    public void onAdClicked() {}
    public void onAdFailedToLoad(int code) {}
}
