/*
 * Robolectric test with native graphics, so Glide decodes real bitmaps. A local HTTPS wallpaper
 * server runs around each test and sends one solid colour per wallpaper number. wallpaperShown
 * identifies the wallpaper in a view by matching one pixel against WallpaperServer.colorOf for 1
 * to 99. The test checks the grid cells, taps cell 5, and replays the resulting Intent into the
 * pager to check which pages it loads.
 */
package com.Telsalor.gasmask;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sun.net.httpserver.HttpsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashSet;
import java.util.Set;

import wallpapers.WallpaperServer;

/** The grid and the pager with their images, loaded from the wallpaper host's stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GridTest {

    private HttpsServer server;

    /** Started in the test, once Robolectric's TLS provider is in place: in @BeforeClass its handshakes fail. */
    @Before
    public void startServer() throws Exception {
        server = WallpaperServer.start();
    }

    @After
    public void stopServer() {
        // stop(0) closes at once without waiting for open exchanges, so port 443 is free for the
        // next test.
        server.stop(0);
    }

    /** The number of the wallpaper that an image view shows, told by its colour. */
    private static int wallpaperShown(ImageView view) throws InterruptedException {
        StartApp.waitForImage(view);
        // This assumes Glide set a BitmapDrawable, and samples the pixel at (10, 10).
        int pixel = ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(10, 10);
        for (int n = 1; n <= 99; n++) {
            int color = WallpaperServer.colorOf(n);
            // JPEG compression shifts the colour slightly, so a match allows a summed RGB
            // difference below 24 instead of exact equality. A view near no colour from 1 to 99
            // gives 0.
            if (Math.abs(Color.red(color) - Color.red(pixel)) + Math.abs(Color.green(color) - Color.green(pixel))
                    + Math.abs(Color.blue(color) - Color.blue(pixel)) < 24) {
                return n;
            }
        }
        return 0;
    }

    @Test
    public void gridShowsEachWallpaperAndATapOpensThePagerThere() throws Exception {
        SecongPage grid = Robolectric.buildActivity(SecongPage.class).setup().get();
        RecyclerView rcvMain = grid.findViewById(R.id.rcvMain);
        assertEquals(99, rcvMain.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) rcvMain.getLayoutManager()).getSpanCount());
        // Only laid-out cells are checked, not all 99. The cell at adapter position p must show
        // wallpaper p + 1, so position 0 shows 1.
        for (int i = 0; i < rcvMain.getChildCount(); i++) {
            ImageView cell = (ImageView) rcvMain.getChildAt(i);
            assertEquals(rcvMain.getChildAdapterPosition(cell) + 1, wallpaperShown(cell));
        }

        // This relies on cell 5 being laid out on the first screen; otherwise
        // findViewHolderForAdapterPosition returns null.
        rcvMain.findViewHolderForAdapterPosition(5).itemView.performClick();
        Intent intent = shadowOf(grid).getNextStartedActivity();
        assertEquals(WallpaerPagerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(5, intent.getIntExtra("pos", -1));
        assertEquals(grid.imgArrylist, intent.getStringArrayListExtra("list"));

        // Robolectric only records started activities, so the recorded Intent is replayed into a
        // new pager.
        WallpaerPagerActivity pager = Robolectric.buildActivity(WallpaerPagerActivity.class, intent).setup().get();
        ViewPager viewPager = pager.findViewById(R.id.viewPager);
        assertEquals(5, viewPager.getCurrentItem());
        Set<Integer> shown = new HashSet<>();
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            shown.add(wallpaperShown((ImageView) viewPager.getChildAt(i)));
        }
        // Item 5 shows wallpaper 6, and the default offscreen limit of 1 also builds items 4 and
        // 6. That makes wallpapers 5, 6 and 7.
        assertEquals(Set.of(5, 6, 7), shown);
        viewPager.setCurrentItem(6);
        assertEquals(6, viewPager.getCurrentItem());
        viewPager.setCurrentItem(4);
        assertEquals(4, viewPager.getCurrentItem());
    }
}
