// Stand-in for the Yandex Mobile Ads SDK, which no registry serves: no network, no real ads.
package com.yandex.mobile.ads.interstitial;

import android.app.Activity;
import android.util.Log;

/** A blank ad: showing it only writes to the log. */
public final class InterstitialAd {

    InterstitialAd() {
    }

    public void show(Activity activity) {
        Log.i("InterstitialAd", "show on " + activity.getClass().getSimpleName());
    }
}
