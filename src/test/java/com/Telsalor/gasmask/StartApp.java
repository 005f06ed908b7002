/*
 * A test method used as a launcher, kept out of the suite. It starts the HTTPS wallpaper server,
 * builds MainActivity, and replays the Intent it recorded into SecongPage. It waits for every
 * laid-out cell's image, prints the texts, the item count and the URLs that loaded, then draws the
 * window's decor view into an ARGB bitmap and writes it as a PNG. GridTest shares waitForImage
 * from here to wait for Glide loads.
 */
package com.Telsalor.gasmask;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import wallpapers.WallpaperServer;

/**
 * Starts the app from MainActivity under Robolectric, its host here, as the README's start command:
 * prints what the grid shows and saves a picture of it to target/screen.png. The suite does not run it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        HttpsServer server = WallpaperServer.start();
        // The finally block stops the server even if a step throws, which frees port 443 again.
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Robolectric only records the start, so the recorded Intent is replayed into a new
            // SecongPage.
            Intent next = shadowOf(main).getNextStartedActivity();
            SecongPage grid = Robolectric.buildActivity(SecongPage.class, next).setup().get();
            RecyclerView rcvMain = grid.findViewById(R.id.rcvMain);
            for (int i = 0; i < rcvMain.getChildCount(); i++) {
                waitForImage((ImageView) rcvMain.getChildAt(i));
            }

            System.out.println("Screen: " + grid.getClass().getSimpleName());
            for (int id : new int[] {R.id.textMore1, R.id.textGoMarketSecondPage, R.id.PrivacyClick}) {
                System.out.println("Text: " + ((TextView) grid.findViewById(id)).getText());
            }
            System.out.println("Grid items: " + rcvMain.getAdapter().getItemCount());
            for (int i = 0; i < rcvMain.getChildCount(); i++) {
                ImageView cell = (ImageView) rcvMain.getChildAt(i);
                // Cells whose image did not arrive within the timeout are skipped rather than
                // failing the run.
                if (cell.getDrawable() != null) {
                    System.out.println("Loaded: " + grid.imgArrylist.get(rcvMain.getChildAdapterPosition(cell)));
                }
            }
            View screen = grid.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size. Real drawing into it needs the
            // native graphics mode set on the class.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            // The relative path resolves against the working directory, so a target folder must
            // exist there.
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture of the screen: target/screen.png");
        } finally {
            server.stop(0);
        }
    }

    /** Runs the main looper until the image view shows its image, for 30 s at most. */
    static void waitForImage(ImageView view) throws InterruptedException {
        // A view that already shows a drawable returns at once. After 30 s the method returns
        // quietly, leaving the caller to fail on a null drawable.
        long end = System.currentTimeMillis() + 30_000;
        while (view.getDrawable() == null && System.currentTimeMillis() < end) {
            // Both steps are needed. idleFor advances the paused main looper so Glide's posted
            // results run, and sleep gives Glide's background threads real time to fetch and
            // decode.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }
}
