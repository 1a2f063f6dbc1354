// Stand-in for the Mobile Ads SDK, an ad service not rebuilt here: only the members AdManager calls.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

    private final int width, height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * The adaptive banner size for a width in dp, at the standard banner height of 50 dp.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context,
            int widthDp) {
        // Height is fixed at 50 here; the real SDK derives it per device.
        return new AdSize(widthDp, 50);
    }

    /** Width in dp. */
    public int getWidth() {
        return width;
    }

    /** Height in dp. */
    public int getHeight() {
        return height;
    }
}
