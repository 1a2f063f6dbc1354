// Stand-in for the Mobile Ads SDK, an ad service not rebuilt here: only the members AdManager calls.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private final Context context;
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    /** Sets the ad unit id. */
    public void i(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** The ad unit id. */
    public String c() {
        return adUnitId;
    }

    /** Whether the ad is loaded and not yet shown. */
    public boolean d() {
        return loaded;
    }

    /** Shows a loaded ad: reports it opened, and it is no longer loaded. */
    public void l() {
        if (!loaded) return;
        loaded = false;
        if (listener != null) listener.O();
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        request.load(context, listener, () -> loaded = true);
    }
}
