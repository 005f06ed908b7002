/*
 * Mimics a generated view binding for activity_secong_page. inflate() builds the view tree and the
 * private constructor looks up each view once by ID, storing it in a public final field. getRoot
 * returns the inflated root for the caller to attach. If an ID is absent from the layout, its
 * field is simply null, because findViewById returns null rather than failing.
 */
package com.Telsalor.gasmask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Telsalor.gasmask.R;
import com.yandex.mobile.ads.banner.BannerAdView;

/**
 * View binding of activity_secong_page.xml, written by hand as the Maven build has no generator.
 */
public final class ActivitySecongPageBinding {

    private final View rootView;
    public final TextView textMore1;
    public final RecyclerView rcvMain;
    public final Space SpaceAdsSecondPage;
    public final FrameLayout frame1;
    public final BannerAdView adContainerView;
    public final TextView textGoMarketSecondPage;
    public final TextView PrivacyClick;

    private ActivitySecongPageBinding(View rootView) {
        this.rootView = rootView;
        textMore1 = rootView.findViewById(R.id.textMore1);
        rcvMain = rootView.findViewById(R.id.rcvMain);
        SpaceAdsSecondPage = rootView.findViewById(R.id.SpaceAdsSecondPage);
        frame1 = rootView.findViewById(R.id.frame1);
        adContainerView = rootView.findViewById(R.id.adContainerView);
        textGoMarketSecondPage = rootView.findViewById(R.id.textGoMarketSecondPage);
        PrivacyClick = rootView.findViewById(R.id.PrivacyClick);
    }

    public static ActivitySecongPageBinding inflate(LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are not applied here. With
        // attachToRoot false, attaching is left to the caller.
        return new ActivitySecongPageBinding(inflater.inflate(R.layout.activity_secong_page, null, false));
    }

    public View getRoot() {
        return rootView;
    }
}
