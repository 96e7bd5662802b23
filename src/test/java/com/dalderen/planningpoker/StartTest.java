/*
 * Opens MainActivity through the package's launch intent on a six-card deck, checks the cards,
 * then draws the whole window into a bitmap, saves it as a PNG and checks one pixel against the
 * background setting. Native graphics mode makes Robolectric really render, so the pixel check has
 * real drawing to test.
 */
package com.dalderen.planningpoker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.dalderen.planningpoker.settings.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as the launcher does, on a deck kept from an earlier run, and saves what the
 * screen shows to target/screenshots/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void launcherOpensCurrentDeckOnBackgroundColour() throws Exception {
        TestDecks.add("Fibonacci", "1", "2", "3", "5", "8", "Coffee");
        // The intent the launcher would use for this package.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.dalderen.planningpoker");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        RecyclerView cards = activity.findViewById(R.id.recyclerview_all_cards);
        assertEquals(6, cards.getAdapter().getItemCount());
        // getChildAt(0) is the first laid-out item, card 1.
        assertEquals("1", ((TextView) cards.getChildAt(0)).getText().toString());

        View screen = activity.getWindow().getDecorView();
        // ARGB_8888 keeps full colour and alpha, so a pixel compares exactly with the int colour.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File file = new File("target/screenshots/start.png");
        // Creates the output folder when missing; its result is not checked, and an existing
        // folder is fine.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        int background = AppSettings.instance.getBackgroundColor().getValue();
        // The centre column two pixels above the bottom edge is expected to show the background
        // colour.
        assertEquals(background, bitmap.getPixel(screen.getWidth() / 2, screen.getHeight() - 2));
    }
}
