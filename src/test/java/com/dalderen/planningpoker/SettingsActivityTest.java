/*
 * Changes every setting on the settings screen, reached through the main drawer, and checks that
 * the main screen, still alive underneath, shows each new colour and tap to reveal at once, and
 * that a fresh AppSettings reads the same values back from storage. colourOf handles both the
 * plain colour backgrounds of the root and toolbar and the shaped backgrounds of cards.
 */
package com.dalderen.planningpoker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.planningpoker.carddialogs.SelectedCardBackFragment;
import com.dalderen.planningpoker.settings.AppSettings;
import com.dalderen.planningpoker.settings.SettingsActivity;
import com.dalderen.planningpoker.util.ColorUtils;
import com.google.android.material.navigation.NavigationView;
import com.jaredrummler.android.colorpicker.ColorPreferenceCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void changedSettingsShowOnMainScreensAndOutliveRestart() {
        // One deck, Sprint, with the single card 5.
        TestDecks.add("Sprint", "5");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        NavigationView drawer = main.findViewById(R.id.navigationview_main);
        ((MenuBuilder) drawer.getMenu()).performIdentifierAction(R.id.nav_settings, 0);
        // The drawer item only requests SettingsActivity; the test builds that activity itself
        // from the captured intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        idle();

        // Each onColorSelected call acts like a choice in the colour dialog and stores the colour
        // under that preference key.
        SettingsActivity.SettingsFragment screen = (SettingsActivity.SettingsFragment)
                settings.getSupportFragmentManager().findFragmentById(R.id.settings_container);
        ((ColorPreferenceCompat) screen.findPreference("background_color")).onColorSelected(0, 0xFF004D40);
        ((ColorPreferenceCompat) screen.findPreference("card_background_color")).onColorSelected(0, 0xFFFFF59D);
        ((ColorPreferenceCompat) screen.findPreference("card_font_color")).onColorSelected(0, 0xFF880E4F);
        ((ColorPreferenceCompat) screen.findPreference("card_back_background_color")).onColorSelected(0, 0xFF4A148C);
        // Position 4 is expected to be the tap-to-reveal row after the four colour rows; clicking
        // it turns it on, as the restart check confirms.
        screen.getListView().findViewHolderForAdapterPosition(4).itemView.performClick();
        idle();
        // The settings toolbar shows the new background passed through ColorUtils.scaleColor with
        // 0.8.
        assertEquals(ColorUtils.scaleColor(0xFF004D40, 0.8f), colourOf(settings.findViewById(R.id.toolbar)));
        // Up finishes the settings screen instead of starting another main activity.
        settings.onSupportNavigateUp();
        assertTrue(settings.isFinishing());

        // The main activity was not recreated, so these values must reach it through its settings
        // observers.
        assertEquals(0xFF004D40, colourOf(main.findViewById(R.id.constraint_root)));
        assertEquals(0xFF004D40, main.getWindow().getStatusBarColor());
        RecyclerView cards = main.findViewById(R.id.recyclerview_all_cards);
        View card = cards.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(0xFFFFF59D, colourOf(card));
        // Tap to reveal is on, so this tap shows the card back in its new colour, and the next tap
        // shows the face in the new font colour.
        card.performClick();
        idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                instanceof SelectedCardBackFragment);
        assertEquals(0xFF4A148C, colourOf(main.findViewById(R.id.view_selected_card_back)));
        main.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView().performClick();
        idle();
        assertEquals(0xFF880E4F, ((TextView) main.findViewById(R.id.textview_selected_card)).getCurrentTextColor());

        // A new AppSettings over the same application preferences; read goes to storage, so this
        // checks what was written rather than values held in memory.
        AppSettings restarted = new AppSettings(RuntimeEnvironment.getApplication());
        assertEquals(0xFF004D40, restarted.getBackgroundColor().read().intValue());
        assertEquals(0xFFFFF59D, restarted.getCardBackgroundColor().read().intValue());
        assertEquals(0xFF880E4F, restarted.getCardFontColor().read().intValue());
        assertEquals(0xFF4A148C, restarted.getCardBackBackgroundColor().read().intValue());
        assertTrue(restarted.getTapToReveal().read());
    }

    private static int colourOf(View view) {
        return view.getBackground() instanceof GradientDrawable
                ? ((GradientDrawable) view.getBackground()).getColor().getDefaultColor()
                : ((ColorDrawable) view.getBackground()).getColor();
    }

    private static void idle() {
        // Runs one second of main-looper time so posted work and transitions finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
