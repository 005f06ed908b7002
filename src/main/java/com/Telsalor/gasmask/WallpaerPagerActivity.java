/*
 * Shows full-size wallpapers in a swipeable pager, starting at the position and URL list passed in
 * the launching intent. Like the grid screen, it draws edge to edge and pads its views by the
 * system bar insets. It reserves a spacer for a sticky banner, then loads that banner once the
 * first layout gives the container a width. A store button and a back button complete the screen,
 * and onDestroy releases the banner.
 */
package com.Telsalor.gasmask;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.Telsalor.gasmask.databinding.ActivityWallpaerPagerBinding;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;

import java.util.ArrayList;

public class WallpaerPagerActivity extends AppCompatActivity {

    private ActivityWallpaerPagerBinding mBinding;

    /**
     * Index of the image to show first. It is read from the "pos" extra and is 0 when that extra
     * is missing.
     */
    int pos;

    /**
     * The empty list is replaced in onCreate by whatever list the caller stored under "list".
     */
    ArrayList<String> allImageList = new ArrayList<>() ;

    private BannerAdView mediation_banner_yandex = null;

    public WallpaerPagerActivity() {
        super(R.layout.activity_wallpaer_pager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityWallpaerPagerBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        // The top inset pads textMore2 and the bottom inset pads frame2. The insets are returned
        // unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.getRoot(), (v, windowInsets) -> {
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());

            mBinding.textMore2.setPadding(0, insets.top, 0, 0);
            mBinding.frame2.setPadding(0, 0, 0, insets.bottom);

            return windowInsets;
        });

        // Waits for the first layout so the banner uses the container's measured width, then
        // removes itself so the banner loads only once.
        mBinding.adContainerView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        mBinding.adContainerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        mediation_banner_yandex =  loadBannerAd(getAdSize());
                    }
                });

        // Before layout, getAdSize uses the screen width. The spacer holds the banner's height so
        // the pager does not shift when the ad appears.
        mBinding.spaceAdFullWallpaper.getLayoutParams().height = getAdSize().getHeightInPixels(this);
        mBinding.spaceAdFullWallpaper.requestLayout();



        pos = getIntent().getIntExtra("pos", 0);

        allImageList = getIntent().getStringArrayListExtra("list");




        PagerAdapter pagerAdapter = new PagerAdapter(this, allImageList);
        mBinding.viewPager.setAdapter(pagerAdapter);
        // The position is set after the adapter so the pager already has pages to move to.
        mBinding.viewPager.setCurrentItem(pos);




        mBinding.textButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW , Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
                // Restricts the developer page intent to the store app's package.
                browserIntent.setPackage("com.android.vending");
                startActivity(browserIntent);
            }
        });



        mBinding.linerImageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Goes back through the normal back handling, which returns to the screen that
                // launched this one.
                onBackPressed();

            }
        });


    }

    @Override
    protected void onDestroy() {
        if (mediation_banner_yandex != null)
            mediation_banner_yandex.destroy();
        super.onDestroy();
    }

    /**
     * Same pixel-to-dp width calculation as the grid screen, falling back to the screen width
     * while the container still has zero width.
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

    private BannerAdView loadBannerAd(BannerAdSize adSize) {
        BannerAdView adView = mBinding.adContainerView;
        adView.setAdSize(adSize);
        adView.setAdUnitId(getResources().getString(R.string.Banner_Ad_Unit_ID));

        adView.setBannerAdEventListener(new BannerAdEventListener() {
            @Override
            public void onAdLoaded() {

                // A banner that finishes loading after the activity was destroyed is released at
                // once.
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
        final AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        return adView;
    }

}
