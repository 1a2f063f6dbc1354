/*
 * Wraps the Google Mobile Ads SDK: it initializes the SDK once per process, builds adaptive-size
 * banners into a caller's container, and manages a single interstitial. For the interstitial, the
 * constructor can call loadInterstitial, which keeps at most one InterstitialAd at a time.
 * showInterstitial displays that ad once it has loaded, then drops it and marks it shown. A failed
 * load also drops it, so the next load or show call starts over. Load results of both ad kinds are
 * passed to loadCallback when it is set. Banner creation needs an Activity context to read the
 * display.
 */
package com.pelrolix.zimbabwe_free;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class AdManager {

    /**
     * Delegates with initInterstitial false, so no interstitial is loaded and showInterstitial
     * always returns false for this instance.
     */
    public AdManager(Context context){
       this(context, false);
    }

    /**
     * The static flag is set as soon as initialize is called, not when completion is reported, so
     * later instances skip initialization even while it is still running.
     */
    public AdManager(Context context, boolean initInterstitial) {
        this.context = context;
        if (!adsInitialized) {
            MobileAds.initialize(context, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                    Log.i("alwp_flag3d", "GOOGLE_AD Init completed!");
                }
            });
            adsInitialized = true;
            Log.i("alwp_flag3d", ">>>>>>> GOOGLE_AD Init APP_ID: " + appId + "<<<<<<<<");
            Log.i("alwp_flag3d", ">>>>>>> BANNER: YOUR_BANNER_AD_UNIT_ID<<<<<<<<");
            Log.i("alwp_flag3d", ">>>>>>> FULLPAGE: YOUR_INTERSTITIAL_AD_UNIT_ID<<<<<<<<");
        }
        // interstitialEnabled is fixed here for the life of the instance. loadInterstitial may
        // still return without creating an ad when its config or permission checks fail, and
        // showInterstitial then retries the load.
        if(initInterstitial) {
            loadInterstitial();
            interstitialEnabled = true;
        } else interstitialEnabled = false;
        interstitialShown = false;
    }

    /**
     * Shared by all instances, so MobileAds.initialize runs at most once per loaded class.
     */
    private static boolean  adsInitialized = false;

    String appId = "YOUR_ADMOB_APP_ID";

    /**
     * Receives load results for both ad kinds; every listener checks it for null before calling.
     */
    AdLoadCallback loadCallback;
    public InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    private InterstitialAd interstitialAd;
    /**
     * interstitialShown stays true after the first successful show and makes later non-repeat
     * showInterstitial calls return false.
     */
    private boolean interstitialEnabled, interstitialShown;
    private Context context;

    /**
     * Returns true only when an active network exists and is connected or connecting; with no
     * active network it returns false.
     */
    public boolean isNetworkAvailable(){
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public void loadInterstitial() {
        // Ads load only when the config value equals the exact string below or Settings.adsForced
        // is set. adsForced also bypasses the INTERNET permission check on the next line.
        String configValue = AppConfig.getString("YOUR_BANNER_AD_UNIT_ID", "YOUR_BANNER_AD_UNIT_ID");
        if (!("1041755432".equals(configValue) || Settings.adsForced)) return;
        if (!Settings.hasPermission(context, "INTERNET") && !Settings.adsForced) return ;

        // An existing instance, whether still loading or already loaded, is kept, so repeated
        // calls never start a second request.
        if(interstitialAd!=null) {
            Log.i("alwp_flag3d", "INTERSTITAL_AD iAd==null return");
            return;//keep the current one!
        }
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        AdRequest adRequest = new  AdRequest.Builder()
                .build();

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                Log.i("alwp_flag3d", "INTERSTITAL_AD onAdClosed()");
            }

            // The unit id is read before the field is cleared. Clearing it lets the next
            // loadInterstitial or showInterstitial call build a fresh ad.
            @Override
            public void onAdFailedToLoad(int code) {
                super.onAdFailedToLoad(code);
                Log.i("alwp_flag3d", "INTERSTITAL_AD onAdFailedToLoad() code="+code);
                if(loadCallback!=null) loadCallback.onAdLoadResult(AdLoadCallback.AD_TYPE_INTERSTITIAL, interstitialAd.getAdUnitId(), false);
                interstitialAd = null;
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                Log.i("alwp_flag3d", "INTERSTITAL_AD onAdImpression()");
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                Log.i("alwp_flag3d", "INTERSTITAL_AD onAdLeftApplication()");
            }

            // Success is only reported here; the ad stays in the field until showInterstitial
            // displays it.
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.i("alwp_flag3d", "INTERSTITAL_AD onAdLoaded()");
                if(loadCallback!=null) loadCallback.onAdLoadResult(AdLoadCallback.AD_TYPE_INTERSTITIAL, interstitialAd.getAdUnitId(), true);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                Log.i("alwp_flag3d", "INTERSTITAL_AD onAdOpened()");
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                Log.i("alwp_flag3d", "INTERSTITAL_AD onAdClicked()");
            }
        });
        interstitialAd.loadAd(adRequest);
        Log.i("alwp_flag3d", "INTERSTITAL_AD loading ID: "+interstitialAd.getAdUnitId());
    }

    /**
     * Derives the banner width in dp from the container, falling back to the screen, and lets the
     * SDK choose the matching height for the current orientation.
     */
    public AdSize getAdaptiveAdSize(ViewGroup adContainerView, Display display, Context context) {

        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // A container that has not been laid out yet reports width 0, so the full screen width is
        // used instead.
        float widthPixels = adContainerView.getWidth();
        if(widthPixels == 0f) widthPixels = outMetrics.widthPixels;
        Log.i("alwp_flag3d", "ADAPTIVE_AD width: "+widthPixels);
        // Pixels are converted to dp for the SDK, e.g. 1080 px at density 2.625 gives 411 dp after
        // truncation.
        int adWidth = (int) (widthPixels / outMetrics.density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }

   /**
    * Replaces the children of adViewLayout with a new adaptive banner and starts loading it. Any
    * exception, including a context that is not an Activity, yields null.
    */
   public AdView createBannerAd(ViewGroup adViewLayout, Context context) {

       try {

           final AdView adView = new AdView(context);
           adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
           // Clearing first keeps a single banner in the container when this is called again for
           // it.
           adViewLayout.removeAllViews();
           adViewLayout.addView(adView);
           AdSize adaptiveAdSize = getAdaptiveAdSize(adViewLayout, ((Activity) context).getWindowManager().getDefaultDisplay(), context);
           adView.setAdSize(adaptiveAdSize);
           DisplayMetrics metrics = context.getResources().getDisplayMetrics();
           // Converts the height from dp to px, e.g. 50 * 2.0 = 100 px.
           adViewLayout.setMinimumHeight(Math.round(adaptiveAdSize.getHeight() * metrics.density));
           Log.i("alwp_flag3d", "ADAPTIVE_AD set Ad size=" + adaptiveAdSize.getWidth() + "x" + adaptiveAdSize.getHeight());

           adView.setAdListener(new AdListener() {
               @Override
               public void onAdClosed() {
                   super.onAdClosed();
                   Log.i("alwp_flag3d", "ADAPTIVE_AD onAdClosed()");
               }

               // The AdView is already returned and stays in the layout; this listener only
               // reports the failure and does not retry.
               @Override
               public void onAdFailedToLoad(int code) {
                   super.onAdFailedToLoad(code);
                   Log.i("alwp_flag3d", "ADAPTIVE_AD onAdFailedToLoad() code=" + code);
                   if(loadCallback!=null) loadCallback.onAdLoadResult(AdLoadCallback.AD_TYPE_BANNER, adView.getAdUnitId(), false);

               }

               @Override
               public void onAdImpression() {
                   super.onAdImpression();
                   Log.i("alwp_flag3d", "ADAPTIVE_AD onAdImpression()");
               }

               @Override
               public void onAdLeftApplication() {
                   super.onAdLeftApplication();
                   Log.i("alwp_flag3d", "ADAPTIVE_AD onAdLeftApplication()");
               }

               @Override
               public void onAdLoaded() {
                   super.onAdLoaded();
                   Log.i("alwp_flag3d", "ADAPTIVE_AD onAdLoaded() ID: " +adView.getAdUnitId());
                   if(loadCallback!=null) loadCallback.onAdLoadResult(AdLoadCallback.AD_TYPE_BANNER, adView.getAdUnitId(), true);

               }

               @Override
               public void onAdOpened() {
                   super.onAdOpened();
                   Log.i("alwp_flag3d", "ADAPTIVE_AD onAdOpened()");
               }

               @Override
               public void onAdClicked() {
                   super.onAdClicked();
                   Log.i("alwp_flag3d", "ADAPTIVE_AD onAdClicked()");
               }
           });

           // Loading starts only after the size and listener are set, so both load callbacks reach
           // loadCallback.
           adView.loadAd(new AdRequest.Builder().build());
           Log.i("alwp_flag3d", "ADAPTIVE_AD load ID: " + adView.getAdUnitId());
           return adView;
       } catch (Exception e){
       }
       return null;
    }

    /**
     * Returns true only when this call shows an interstitial that had already finished loading.
     */
    public boolean showInterstitial( boolean repeat) {
        if(!interstitialEnabled) {
            Log.i("alwp_flag3d", "INTERSTITAL_AD not enabled, return!");
            return false;
        }
        // Repeat mode bypasses only this check; the enabled flag and the load state still apply.
        if(interstitialShown && !repeat){ //show only once unless repeat is requested
            Log.i("alwp_flag3d", "INTERSTITAL_AD shown before, non repeat mode call, return!");
            return false;
        }
        // After a show or a failed load the field is null, so this call only starts a new load.
        // For example, showInterstitial(true) right after a show returns false, and a later call
        // shows the new ad once it has loaded.
        if(interstitialAd == null) {
            Log.i("alwp_flag3d", "INTERSTITAL_AD not init, init and return!");
            loadInterstitial();
            return false;
        }
        // While isLoaded() is false the ad is kept for a later call.
        if(interstitialAd.isLoaded()) {
            Log.i("alwp_flag3d", "INTERSTITAL_AD show() called");
            interstitialAd.show();
            // Dropping the shown ad means a fresh load must complete before any repeat display.
            interstitialAd = null;//dont repeat
            interstitialShown = true;
            return true;
        }
        else {
            Log.i("alwp_flag3d", "INTERSTITAL_AD not yet loaded, skip!");
        }
        return false;
    }
}
