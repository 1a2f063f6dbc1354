// Stand-in for the Mobile Ads SDK, an ad service not rebuilt here: only the members AdManager calls.
package com.google.android.gms.ads;

/**
 * B closed, G impression, I left application, N loaded, O opened, l clicked.
 */
public abstract class AdListener {
    public void B() {}
    public void G() {}
    public void I() {}
    public void N() {}
    public void O() {}
    public void l() {}
    public void onAdFailedToLoad(int code) {}
}
