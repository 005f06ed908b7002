/*
 * Robolectric tests of every screen without the wallpaper server, so images never load here. The
 * ad classes in use finish their loads on the main looper and log each show and banner load. The
 * tests therefore count ShadowLog lines to see what ads did, and idle the looper to let posted
 * callbacks run.
 */
package com.Telsalor.gasmask;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

import hotchemi.android.rate.AppRate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** The screens without their images: start, ads, links, info, rate prompt, back and insets. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Robolectric resets Android state between tests but not static fields of app classes. The ad
     * fields and the AppRate instance would otherwise carry over from the previous test.
     */
    @Before
    public void resetStaticState() {
        MainActivity.clickCounterAd = 0;
        MainActivity.mInterstitialAd = null;
        MainActivity.mInterstitialAdLoader = null;
        // AppRate keeps its instance in a private static field named "singleton", which is
        // reachable only by reflection.
        ReflectionHelpers.setStaticField(AppRate.class, "singleton", null);
    }

    private static SecongPage openGrid() {
        return Robolectric.buildActivity(SecongPage.class).setup().get();
    }

    /**
     * No "pos" extra is added, which pagerWithoutPosOpensAtTheFirstWallpaperAndBackFinishesIt
     * relies on.
     */
    private static WallpaerPagerActivity openPager() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WallpaerPagerActivity.class)
                .putStringArrayListExtra("list", openGrid().imgArrylist);
        return Robolectric.buildActivity(WallpaerPagerActivity.class, intent).setup().get();
    }

    @Test
    public void startOpensTheGridAndLoadsTheFirstInterstitial() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.Telsalor.gasmask");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // MainActivity's startActivity is only recorded by the shadow, not carried out.
        assertEquals(SecongPage.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        // Idling runs anything still queued on the main looper, such as the posted load callback,
        // before the ad is checked.
        shadowOf(getMainLooper()).idle();
        assertNotNull(MainActivity.mInterstitialAd);
    }

    /** Taps a grid cell and returns how often an interstitial has been shown. */
    private static int tap(SecongPage grid) {
        ((RecyclerView) grid.findViewById(R.id.rcvMain)).getChildAt(0).performClick();
        // Idling lets any reload that the tap posted complete. The value returned is the running
        // total of show lines, not just this tap's.
        shadowOf(getMainLooper()).idle();
        return ShadowLog.getLogsForTag("InterstitialAd").size();
    }

    @Test
    public void everySecondTapShowsTheLoadedInterstitialAndLoadsANewOne() {
        SecongPage grid = openGrid();
        // MainActivity never ran and its loader was cleared, so the test loads an ad itself before
        // tapping.
        grid.reloadInterstitialAds();
        shadowOf(getMainLooper()).idle();
        InterstitialAdLoader first = MainActivity.mInterstitialAdLoader;
        // After taps 1 to 4, the expected totals are 0, 1, 1 and 2, with a new loader after tap 2
        // and after tap 4. With the ad cleared, taps 5 and 6 show nothing. Tap 6 still replaces
        // the loader, and an ad is loaded again afterwards.
        assertEquals(0, tap(grid));
        assertEquals(1, tap(grid));
        InterstitialAdLoader second = MainActivity.mInterstitialAdLoader;
        assertNotSame(first, second);
        assertEquals(1, tap(grid));
        assertEquals(2, tap(grid));
        assertNotSame(second, MainActivity.mInterstitialAdLoader);

        MainActivity.mInterstitialAd = null;
        assertEquals(2, tap(grid));
        InterstitialAdLoader third = MainActivity.mInterstitialAdLoader;
        assertEquals(2, tap(grid));
        assertNotSame(third, MainActivity.mInterstitialAdLoader);
        assertNotNull(MainActivity.mInterstitialAd);
    }

    private static void assertBannerLoaded(Activity screen, int spacerId) {
        View banner = screen.findViewById(R.id.adContainerView);
        // The banner's laid-out pixel width is turned into rounded dp. For example, 1080 px at
        // density 2.625 gives 411 dp. The sticky height for 411 dp is then 61 dp, which is 160 px.
        int width = Math.round(banner.getWidth() / screen.getResources().getDisplayMetrics().density);
        int height = BannerAdSize.stickySize(screen, width).getHeightInPixels(screen);
        // ShadowLog keeps the lines from earlier screens in the same test, so only the latest load
        // belongs to this screen.
        List<ShadowLog.LogItem> loads = ShadowLog.getLogsForTag("BannerAdView");
        assertEquals("loadAd " + screen.getString(R.string.Banner_Ad_Unit_ID) + " " + width + "dp wide, " + height + "px high",
                loads.get(loads.size() - 1).msg);
        // The spacer must reserve exactly the banner's pixel height.
        assertEquals(height, screen.findViewById(spacerId).getLayoutParams().height);
    }

    @Test
    public void bothScreensLoadTheirBannerAfterLayoutAndReserveItsHeight() {
        assertBannerLoaded(openGrid(), R.id.SpaceAdsSecondPage);
        assertBannerLoaded(openPager(), R.id.spaceAdFullWallpaper);
    }

    private static void assertOpensStore(Activity screen, int linkId) {
        screen.findViewById(linkId).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The Intent must name the Play Store package, not just any handler of the URL.
        assertEquals("com.android.vending", intent.getPackage());
        assertEquals("https://play.google.com/store/apps/developer?id=ExampleDeveloper", intent.getDataString());
    }

    @Test
    public void storeLinksOpenTheDeveloperPage() {
        assertOpensStore(openGrid(), R.id.textGoMarketSecondPage);
        assertOpensStore(openPager(), R.id.textButton2);
    }

    @Test
    public void privacyClickOpensTheInfoPage() {
        SecongPage grid = openGrid();
        grid.findViewById(R.id.PrivacyClick).performClick();
        Intent intent = shadowOf(grid).getNextStartedActivity();
        assertEquals(InfoPage.class.getName(), intent.getComponent().getClassName());
        InfoPage info = Robolectric.buildActivity(InfoPage.class, intent).setup().get();
        assertEquals(info.getString(R.string.info_text), ((TextView) info.findViewById(R.id.textInfo)).getText().toString());
    }

    @Test
    public void rateDialogShowsOnTheThirdOpeningOfTheGrid() {
        openGrid();
        openGrid();
        // Two openings must give no dialog. The third opening shows it.
        assertNull(ShadowDialog.getLatestDialog());
        SecongPage grid = openGrid();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // Only the end of the store URL is checked, which must name this app's package.
        assertTrue(shadowOf(grid).getNextStartedActivity().getDataString().endsWith("details?id=com.Telsalor.gasmask"));
    }

    @Test
    public void pagerWithoutPosOpensAtTheFirstWallpaperAndBackFinishesIt() {
        WallpaerPagerActivity pager = openPager();
        assertEquals(0, ((ViewPager) pager.findViewById(R.id.viewPager)).getCurrentItem());
        pager.findViewById(R.id.linerImageBack).performClick();
        assertTrue(pager.isFinishing());
    }

    private static void assertInsetsPad(Activity screen, int headerId, int frameId) {
        // The first child of android.R.id.content is the root of the layout that the activity set.
        View root = ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        // Insets of 24 px at the top and 48 px at the bottom are dispatched to the root. The
        // screen's listener must turn them into header top padding and bottom frame padding.
        ViewCompat.dispatchApplyWindowInsets(root, new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 24, 0, 48)).build());
        assertEquals(24, screen.findViewById(headerId).getPaddingTop());
        assertEquals(48, screen.findViewById(frameId).getPaddingBottom());
    }

    @Test
    public void systemBarInsetsPadTheHeaderAndTheBottomFrame() {
        assertInsetsPad(openGrid(), R.id.textMore1, R.id.frame1);
        assertInsetsPad(openPager(), R.id.textMore2, R.id.frame2);
    }
}
