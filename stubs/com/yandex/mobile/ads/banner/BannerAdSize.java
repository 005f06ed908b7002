// Stand-in for the Yandex Mobile Ads SDK, which no registry serves: no network, no real ads.
package com.yandex.mobile.ads.banner;

import android.content.Context;

/** A banner size in dp: a sticky banner is 15% of its width high, from 50 to 90 dp. */
public final class BannerAdSize {

    final int width;
    final int height;

    private BannerAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static BannerAdSize stickySize(Context context, int width) {
        return new BannerAdSize(width, Math.max(50, Math.min(90, width * 15 / 100)));
    }

    public int getHeightInPixels(Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }
}
