// Stand-in for the Yandex Mobile Ads SDK, which no registry serves: no network, no real ads.
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

import com.yandex.mobile.ads.common.AdRequest;

/** A loaded banner is a grey box of the ad size that says "Ad". */
public class BannerAdView extends TextView {

    private BannerAdSize adSize;
    private String adUnitId;
    private BannerAdEventListener listener;

    public BannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(BannerAdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setBannerAdEventListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    /**
     * This stub fetches nothing. It logs the request, then posts a grey "Ad" box and onAdLoaded,
     * unlike the SDK, which requests a real ad over the network.
     */
    public void loadAd(AdRequest adRequest) {
        Log.i("BannerAdView", "loadAd " + adUnitId + " " + adSize.width + "dp wide, "
                + adSize.getHeightInPixels(getContext()) + "px high");
        new Handler(Looper.getMainLooper()).post(() -> {
            getLayoutParams().height = adSize.getHeightInPixels(getContext());
            setBackgroundColor(Color.LTGRAY);
            setTextColor(Color.BLACK);
            setGravity(Gravity.CENTER);
            setText("Ad");
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }

    public void destroy() {
        Log.i("BannerAdView", "destroy");
        listener = null;
    }
}
