/*
 * Drives AdManager in a Robolectric activity as an app would: a banner in a layout, load results
 * printed through the callback, and two interstitial shows.
 */
package com.pelrolix.zimbabwe_free;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * What an app's Activity does with AdManager. Run: mvn -B test -Dtest=AdManagerExample
 */
@RunWith(RobolectricTestRunner.class)
public class AdManagerExample {

    @Test
    public void run() {
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout layout = new LinearLayout(activity);
        activity.setContentView(layout);

        AdManager adManager = new AdManager(activity, true);
        adManager.loadCallback = (adType, adId, result) ->
                System.out.println("load result: type " + adType + ", " + adId + ", " + result);
        adManager.createBannerAd(layout, activity);
        // This runs the SDK callbacks posted to the main looper, so the load results print and the
        // interstitial is ready before the shows.
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("first show: " + adManager.showInterstitial(false));
        // The first show used up the interstitial, so this prints false.
        System.out.println("second show: " + adManager.showInterstitial(false));
    }
}
