/*
 * Checks AdManager against the stub ad SDK under Robolectric: each test gets a fresh activity with
 * a LinearLayout as content, and idling the main looper delivers the init and load callbacks the
 * stub posts there. Load reports land in results as "type id ok", with type 1 for the banner and 2
 * for the interstitial.
 */
package com.pelrolix.zimbabwe_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    private static final String BANNER = "YOUR_BANNER_AD_UNIT_ID";
    private static final String INTERSTITIAL = "YOUR_INTERSTITIAL_AD_UNIT_ID";

    /**
     * JUnit makes a new instance for each test, so this list starts empty every time.
     */
    private final List<String> results = new ArrayList<>();
    private Activity activity;
    private LinearLayout layout;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        layout = new LinearLayout(activity);
        activity.setContentView(layout);
    }

    /**
     * true makes the constructor start an interstitial load, which is reported on the next idle.
     */
    private AdManager manager(boolean initInterstitial) {
        AdManager manager = new AdManager(activity, initInterstitial);
        manager.loadCallback = (type, id, ok) -> results.add(type + " " + id + " " + ok);
        return manager;
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Without an active network the stub fails loads with code 2, which is reported as false.
     */
    private void goOffline() {
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
    }

    @Test
    public void sdkStartsOncePerProcess() throws Exception {
        // The static flag may already be set by an earlier test in this process, so it is cleared
        // first.
        Field started = AdManager.class.getDeclaredField("adsInitialized");
        started.setAccessible(true);
        started.set(null, false);
        ShadowLog.clear();
        new AdManager(activity);
        new AdManager(activity);
        idle();
        // Two managers are built but only one Init completed log is expected, so only the first
        // constructor may start the SDK.
        assertEquals(1, ShadowLog.getLogsForTag("alwp_flag3d").stream()
                .filter(log -> log.msg.contains("Init completed")).count());
    }

    @Test
    public void networkAvailableOnlyWithActiveNetwork() {
        AdManager manager = manager(false);
        assertTrue(manager.isNetworkAvailable());
        goOffline();
        assertFalse(manager.isNetworkAvailable());
    }

    @Test
    public void interstitialLoadIsReported() {
        manager(true);
        idle();
        assertEquals(List.of("2 " + INTERSTITIAL + " true"), results);
    }

    @Test
    public void loadKeepsExistingAdAndRebuildsAfterFailure() {
        goOffline();
        AdManager manager = manager(true);
        InterstitialAd loading = manager.getInterstitialAd();
        // A second load while the first is in flight must keep the same InterstitialAd object.
        manager.loadInterstitial();
        assertSame(loading, manager.getInterstitialAd());
        idle();
        assertEquals(List.of("2 " + INTERSTITIAL + " false"), results);
        // The failed load leaves no ad, so the next load builds a new object.
        assertNull(manager.getInterstitialAd());
        manager.loadInterstitial();
        assertNotNull(manager.getInterstitialAd());
        assertNotSame(loading, manager.getInterstitialAd());
    }

    @Test
    public void loadedInterstitialShowsOnce() {
        AdManager manager = manager(true);
        idle();
        assertTrue(manager.showInterstitial(false));
        // Showing consumes the ad, so the manager holds none and a second show returns false.
        assertNull(manager.getInterstitialAd());
        assertFalse(manager.showInterstitial(false));
    }

    @Test
    public void showRefusesWhenDisabledLoadingOrMissing() {
        assertFalse(manager(false).showInterstitial(true));
        AdManager manager = manager(true);
        InterstitialAd loading = manager.getInterstitialAd();
        // The load has not completed before idling, so show refuses and keeps the pending ad.
        assertFalse(manager.showInterstitial(false));
        assertSame(loading, manager.getInterstitialAd());
        idle();
        assertTrue(manager.showInterstitial(false));
        // The show above used up the ad, so this returns false, yet a non-null ad is left
        // afterwards.
        assertFalse(manager.showInterstitial(true));
        assertNotNull(manager.getInterstitialAd());
    }

    @Test
    @Config(qualifiers = "w400dp-h800dp-420dpi")
    public void adaptiveWidthFromContainerElseDisplay() {
        AdManager manager = manager(false);
        // 1000 px at 420 dpi (density 2.625) is 380.95 dp, and 380 is expected, so the fraction is
        // dropped, not rounded.
        layout.layout(0, 0, 1000, 100);
        assertEquals(380, manager.getAdaptiveAdSize(layout,
                activity.getWindowManager().getDefaultDisplay(), activity).getWidth());
        // A zero-width container falls back to the display width, which is 400 dp by the
        // qualifiers.
        layout.layout(0, 0, 0, 100);
        assertEquals(400, manager.getAdaptiveAdSize(layout,
                activity.getWindowManager().getDefaultDisplay(), activity).getWidth());
    }

    @Test
    public void bannerReplacesLayoutViewsAndReportsLoad() {
        layout.addView(new View(activity));
        activity.getResources().getDisplayMetrics().xdpi = 320f;
        AdView adView = manager(false).createBannerAd(layout, activity);
        assertEquals(1, layout.getChildCount());
        assertSame(adView, layout.getChildAt(0));
        assertEquals(BANNER, adView.getAdUnitId());
        // This matches the 50 dp height the stub's adaptive size gives.
        assertEquals(50, layout.getMinimumHeight());
        idle();
        assertEquals(List.of("1 " + BANNER + " true"), results);
    }

    @Test
    public void bannerFailsWithoutNetworkOrActivity() {
        // With a non-activity context no banner is made and nothing is reported.
        assertNull(manager(false).createBannerAd(layout, activity.getApplicationContext()));
        goOffline();
        // Offline, the banner is still built, but its load reports false.
        manager(false).createBannerAd(layout, activity);
        idle();
        assertEquals(List.of("1 " + BANNER + " false"), results);
    }
}
