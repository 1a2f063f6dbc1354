// Stand-in for the Mobile Ads SDK, an ad service not rebuilt here: only the members AdManager calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }

    /**
     * Reports the load on the main looper, after the caller's loadAd has returned: loaded with an
     * active network, failed with code 2 without one.
     */
    void load(Context context, AdListener listener, Runnable onLoaded) {
        new Handler(Looper.getMainLooper()).post(() -> {
            NetworkInfo network = ((ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            // Any connected network counts as a load here; the real SDK fetches an ad and can also
            // fail with no fill.
            if (network == null || !network.isConnected()) {
                if (listener != null) listener.onAdFailedToLoad(2);
                return;
            }
            onLoaded.run();
            if (listener != null) listener.onAdLoaded();
        });
    }
}
