/*
 * Starts the app with no screen of its own. It builds an interstitial loader in a static field and
 * requests an ad whose listener stores the loaded ad in a second static field. It then starts the
 * grid and finishes itself, so the ad arrives after this activity is gone and only the static
 * fields keep it.
 */
package com.Telsalor.gasmask;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

/**
 * The app's start: begins loading the first interstitial into the static fields that the other
 * screens share, then opens the wallpaper grid and finishes.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * All three fields are static, so they outlive every instance of this activity. ScreensTest
     * resets all three before each test. This class never changes clickCounterAd.
     */
    public static int clickCounterAd = 0;
    public static InterstitialAd mInterstitialAd = null;
    public static InterstitialAdLoader mInterstitialAdLoader = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mInterstitialAdLoader = new InterstitialAdLoader(this);
        mInterstitialAdLoader.setAdLoadListener(new InterstitialAdLoadListener() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // This replaces any earlier ad. If the load fails, the field keeps its old value,
                // because the failure is only logged.
                mInterstitialAd = interstitialAd;
                Log.e("CheckAds", "InterstitialAD is loaded on MainActivity");
            }

            @Override
            public void onAdFailedToLoad(AdRequestError adRequestError) {
                Log.e("CheckAds", "Failed to load interstitial ad: " + adRequestError.getDescription());
            }
        });
        mInterstitialAdLoader.loadAd(new AdRequestConfiguration.Builder(getResources().getString(R.string.Interstitial_Ad_Unit_ID)).build());

        // With no layout set and finish() called, this screen leaves the back stack, so Back from
        // the grid does not return to a blank activity.
        startActivity(new Intent(this, SecongPage.class));
        finish();
    }
}
