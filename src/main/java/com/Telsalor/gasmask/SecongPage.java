/*
 * Shows a three-column grid of 99 remote wallpaper image URLs, with a sticky banner ad at the
 * bottom and padding taken from the system bar insets. onCreate sets everything up: the insets, a
 * one-shot layout listener that loads the banner at the container's measured width, a spacer sized
 * to the banner height, a rating prompt, two click handlers and the grid adapter. Interstitial ads
 * live in static fields of MainActivity that this activity shares. Each call to showInterstitial
 * counts a click, shows the stored ad on even counts, and then reloadInterstitialAds binds a new
 * loader to this activity and loadInterstitialAd starts the request. onDestroy releases the banner
 * and drops the static loader.
 */
package com.Telsalor.gasmask;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.Telsalor.gasmask.databinding.ActivitySecongPageBinding;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

import hotchemi.android.rate.AppRate;
import hotchemi.android.rate.OnClickButtonListener;

import java.util.ArrayList;

public class SecongPage extends AppCompatActivity {

    /**
     * View binding created in onCreate. Every view lookup below goes through it, so it must not be
     * used before onCreate has assigned it.
     */
    private ActivitySecongPageBinding mBinding;
    /**
     * Image URLs for the grid. The field belongs to each activity instance, so a recreated
     * activity starts empty and onCreate fills it again without duplicates.
     */
    ArrayList<String> imgArrylist = new ArrayList<>();

    /**
     * Banner returned by loadBannerAd. It stays null until the first global layout pass, which is
     * why onDestroy and the load callback check it before destroying it.
     */
    private BannerAdView mediation_banner_yandex = null;

    /**
     * Hands the layout resource to AppCompatActivity. onCreate then replaces the content with the
     * binding's root view, and that root holds the views used here.
     */
    public SecongPage() {
        super(R.layout.activity_secong_page);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivitySecongPageBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        // Edge-to-edge drawing is on, so the app pads its own views. The top system bar inset goes
        // above textMore1 and the bottom inset goes below frame1. The insets are returned
        // unconsumed, so other listeners still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.getRoot(), (v, windowInsets) -> {
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());

            mBinding.textMore1.setPadding(0, insets.top, 0, 0);
            mBinding.frame1.setPadding(0, 0, 0, insets.bottom);

            return windowInsets;
        });

        // The container has no width until layout runs. This listener waits for the first layout,
        // removes itself so the banner is requested only once, and only then measures the width
        // for the ad size.
        mBinding.adContainerView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        mBinding.adContainerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        mediation_banner_yandex =  loadBannerAd(getAdSize());
                    }
                });



        // This runs before layout, so getAdSize falls back to the full screen width here. The
        // spacer reserves the banner's height in advance so the content does not jump when the ad
        // arrives.
        mBinding.SpaceAdsSecondPage.getLayoutParams().height = getAdSize().getHeightInPixels(this);
        mBinding.SpaceAdsSecondPage.requestLayout();

        AppRate.with(this)
                .setInstallDays(0)
                .setLaunchTimes(3)
                .setRemindInterval(1)
                .setShowLaterButton(true)
                .setDebug(false)
                .setOnClickButtonListener(new OnClickButtonListener() { // callback listener.
                    @Override
                    public void onClickButton(int which) {
                        Log.d(SecongPage.class.getName(), Integer.toString(which));
                    }
                })
                .monitor();

        AppRate.showRateDialogIfMeetsConditions(this);

        mBinding.textGoMarketSecondPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW , Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
                // Limiting the intent to the store app's package makes the developer page open in
                // that app instead of a browser chooser.
                browserIntent.setPackage("com.android.vending");
                startActivity(browserIntent);

            }
        });

        mBinding.PrivacyClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens InfoPage on top of this activity. This activity stays in the back stack,
                // so its banner remains alive until it is destroyed.
                Intent i = new Intent(SecongPage.this, InfoPage.class);
                startActivity(i);

            }
        });


        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask1.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask2.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask3.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask4.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask5.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask6.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask7.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask8.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask9.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask10.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask11.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask12.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask13.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask14.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask15.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask16.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask17.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask18.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask19.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask20.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask21.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask22.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask23.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask24.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask25.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask26.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask27.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask28.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask29.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask30.jpg");




        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask31.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask32.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask33.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask34.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask35.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask36.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask37.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask38.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask39.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask40.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask41.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask42.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask43.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask44.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask45.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask46.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask47.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask48.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask49.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask50.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask51.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask52.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask53.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask54.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask55.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask56.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask57.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask58.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask59.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask60.jpg");

        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask61.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask62.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask63.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask64.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask65.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask66.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask67.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask68.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask69.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask70.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask71.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask72.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask73.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask74.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask75.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask76.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask77.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask78.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask79.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask80.jpg");

        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask81.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask82.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask83.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask84.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask85.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask86.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask87.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask88.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask89.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask90.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask91.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask92.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask93.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask94.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask95.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask96.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask97.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask98.jpg");
        imgArrylist.add("https://www.wallpapers.example/gasmask/gasmask99.jpg");





        //Set LayoutManager for recyclerView

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        // With three columns, the 99 images fill exactly 33 rows.
        mBinding.rcvMain.setLayoutManager(gridLayoutManager);

        //Set Adapter
        RecyclerViewAdapter ra = new RecyclerViewAdapter(this, imgArrylist );

        mBinding.rcvMain.setAdapter(ra);


    }

    @Override
    protected void onDestroy() {
        // The banner may still be null if the activity closes before the first layout pass
        // assigned it.
        if (mediation_banner_yandex != null)
            mediation_banner_yandex.destroy();
        // The static loader and its listener hold this activity; the next even click makes a new one.
        MainActivity.mInterstitialAdLoader = null;
        super.onDestroy();
    }

    public void showInterstitial() {

        // The shared counter lives in MainActivity, so clicks from every screen that calls this
        // method add up together. For example, a count of 3 becomes 4, 4 % 2 is 0, and the ad is
        // shown. At 5 nothing happens.
        MainActivity.clickCounterAd ++;


        // Show an interstitial on every second click
        if (MainActivity.clickCounterAd % 2 == 0){

            // The ad object is cleared after showing because a shown ad is not shown again. Until
            // a reload succeeds, even-numbered clicks find null and only start a new load.
            if (MainActivity.mInterstitialAd != null) {
                MainActivity.mInterstitialAd.show(this);
                MainActivity.mInterstitialAd = null;
            }
            // The reload starts on every even click, whether or not an ad was shown, so a failed
            // earlier load gets another attempt.
            reloadInterstitialAds();

        }

    }


    /**
     * Replaces the static loader with one bound to this activity and starts a load. A successful
     * load overwrites MainActivity.mInterstitialAd. A failed load leaves it null, as showInterstitial
     * clears it once the ad is shown.
     */
    public void reloadInterstitialAds() {
        // The loader keeps this activity as its context. Binding it to a destroyed activity would
        // leave the static field pointing at a dead screen.
        if (!isDestroyed()) {
            MainActivity.mInterstitialAdLoader = new InterstitialAdLoader(this);
            MainActivity.mInterstitialAdLoader.setAdLoadListener(new InterstitialAdLoadListener() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    MainActivity.mInterstitialAd = interstitialAd;
                    Log.e("CheckAds", "InterstitialAD is loaded on SecongPage");
                }

                @Override
                public void onAdFailedToLoad(AdRequestError adRequestError) {
                    Log.e("CheckAds", "Failed to load interstitial ad: " + adRequestError.getDescription());
                }


            });
            // The listener is attached before the request starts, so a quick result still reaches
            // onAdLoaded or onAdFailedToLoad.
            loadInterstitialAd();
        } else {
            Log.e("CheckAds", "SecongPage is destroyed, not loading the interstitial ad");
        }
    }

    public void loadInterstitialAd() {
        // The loader is null after onDestroy clears it. In that case no request is made until
        // reloadInterstitialAds creates a new loader.
        if (MainActivity.mInterstitialAdLoader != null) {
            final AdRequestConfiguration adRequestConfiguration = new AdRequestConfiguration.Builder(getResources().getString(R.string.Interstitial_Ad_Unit_ID)).build();
            MainActivity.mInterstitialAdLoader.loadAd(adRequestConfiguration);
        }
    }

    /**
     * Converts the available width from pixels to density-independent units for a sticky banner.
     * For example, 1080 px at density 2.75 gives 392.7, which rounds to 393.
     */
    private BannerAdSize getAdSize() {

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float widthPixels = mBinding.adContainerView.getWidth();

        if (widthPixels == 0) {
            widthPixels = displayMetrics.widthPixels;
        }

        int adWidth = Math.round(widthPixels / displayMetrics.density);
        return BannerAdSize.stickySize(this, adWidth);
    }


    /**
     * Reuses the BannerAdView declared in the layout instead of creating a new view. The size and
     * ad unit must be set before loadAd.
     */
    private BannerAdView loadBannerAd(BannerAdSize adSize) {
        BannerAdView adView = mBinding.adContainerView;
        adView.setAdSize(adSize);
        adView.setAdUnitId(getResources().getString(R.string.Banner_Ad_Unit_ID));

        adView.setBannerAdEventListener(new BannerAdEventListener() {
            @Override
            public void onAdLoaded() {

                // The load can finish after the user has left. A banner that arrives for a
                // destroyed activity is released right away.
                if (isDestroyed()) {

                    if(mediation_banner_yandex != null)
                        mediation_banner_yandex.destroy();
                }
            }

            @Override
            public void onAdFailedToLoad(AdRequestError error) {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onLeftApplication() {
            }

            @Override
            public void onReturnedToApplication() {
            }

            @Override
            public void onImpression(ImpressionData impressionData) {
            }
        });
        // An empty request carries no targeting; the ad unit ID set on the view selects the ads.
        final AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        return adView;
    }

}
