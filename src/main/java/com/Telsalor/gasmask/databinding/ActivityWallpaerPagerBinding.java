/*
 * The same hand-made binding pattern, for activity_wallpaer_pager. inflate() inflates the layout
 * with no parent, and the constructor caches every view, such as the ViewPager, the banner view
 * and the back and store texts, in public final fields. getRoot hands back the tree's root. Any ID
 * the layout lacks yields a null field instead of an exception.
 */
package com.Telsalor.gasmask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.Telsalor.gasmask.R;
import com.yandex.mobile.ads.banner.BannerAdView;

/**
 * View binding of activity_wallpaer_pager.xml, written by hand as the Maven build has no generator.
 */
public final class ActivityWallpaerPagerBinding {

    private final View rootView;
    public final TextView textMore2;
    public final ViewPager viewPager;
    public final Space spaceAdFullWallpaper;
    public final FrameLayout frame2;
    public final BannerAdView adContainerView;
    public final TextView textButton2;
    public final TextView linerImageBack;

    private ActivityWallpaerPagerBinding(View rootView) {
        this.rootView = rootView;
        textMore2 = rootView.findViewById(R.id.textMore2);
        viewPager = rootView.findViewById(R.id.viewPager);
        spaceAdFullWallpaper = rootView.findViewById(R.id.spaceAdFullWallpaper);
        frame2 = rootView.findViewById(R.id.frame2);
        adContainerView = rootView.findViewById(R.id.adContainerView);
        textButton2 = rootView.findViewById(R.id.textButton2);
        linerImageBack = rootView.findViewById(R.id.linerImageBack);
    }

    public static ActivityWallpaerPagerBinding inflate(LayoutInflater inflater) {
        // Because the parent is null, the root's layout_ params are dropped, and the caller
        // attaches the root itself.
        return new ActivityWallpaerPagerBinding(inflater.inflate(R.layout.activity_wallpaer_pager, null, false));
    }

    public View getRoot() {
        return rootView;
    }
}
