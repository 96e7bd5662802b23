/*
 * Checks that what AppSettings stores (decks, the deck name list, the current deck name, four
 * colours and the tap-to-reveal flag) is read back by a new AppSettings on the same application,
 * and what a first start reads. Both tests write through the shared AppSettings.instance and
 * compare against a fresh instance from restart().
 */
package com.dalderen.planningpoker.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.dalderen.planningpoker.carddialogs.Card;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {

    private final AppSettings settings = AppSettings.instance;

    /**
     * A second AppSettings on the same application can only see what the first one stored, not its
     * in-memory values.
     */
    private static AppSettings restart() {
        return new AppSettings(RuntimeEnvironment.getApplication());
    }

    @Test
    public void decksListCurrentDeckAndSettingsSurviveRestart() {
        // One card uses the three-argument constructor and the other the two-argument one, so both
        // forms must come back equal.
        List<Card> deck = Arrays.asList(new Card("8", 0xFFFF0000, true), new Card("Coffee", 0xFFFFFFFF));
        settings.saveDeck("Sprint", deck);
        // The list is changed in place and set again, as CardsViewModel does.
        List<String> names = settings.getDeckNameList().getValue();
        names.add("Sprint");
        names.add("Backlog");
        settings.getDeckNameList().setValue(names);
        settings.getCurrentDeckName().setValue("Backlog");
        // Each colour gets a distinct value so that mixing up two keys would fail the matching
        // assert.
        settings.getBackgroundColor().setValue(0xFF010101);
        settings.getCardBackgroundColor().setValue(0xFF020202);
        settings.getCardFontColor().setValue(0xFF030303);
        settings.getCardBackBackgroundColor().setValue(0xFF040404);
        settings.getTapToReveal().setValue(true);

        AppSettings restarted = restart();
        assertEquals(deck, restarted.getDeck("Sprint"));
        assertEquals(Arrays.asList("Sprint", "Backlog"), restarted.getDeckNameList().getValue());
        assertEquals("Backlog", restarted.getCurrentDeckName().getValue());
        assertEquals(0xFF010101, restarted.getBackgroundColor().getValue().intValue());
        assertEquals(0xFF020202, restarted.getCardBackgroundColor().getValue().intValue());
        assertEquals(0xFF030303, restarted.getCardFontColor().getValue().intValue());
        assertEquals(0xFF040404, restarted.getCardBackBackgroundColor().getValue().intValue());
        assertTrue(restarted.getTapToReveal().getValue());

        // After removal a restarted instance reads the deck as an empty list, just as for a deck
        // never saved.
        settings.removeDeck("Sprint");
        assertTrue(restart().getDeck("Sprint").isEmpty());
    }

    @Test
    public void firstStartHasNoDeckAndReadableDefaults() {
        assertEquals("", settings.getCurrentDeckName().getValue());
        assertTrue(settings.getDeckNameList().getValue().isEmpty());
        assertFalse(settings.getTapToReveal().read());
        // Only inequality is asserted, so the exact default colours may change without breaking
        // this test.
        assertNotEquals(settings.getCardFontColor().read(), settings.getCardBackgroundColor().read());
        assertNotEquals(settings.getCardBackBackgroundColor().read(), settings.getCardBackgroundColor().read());
        // A deck never saved reads as an empty list that takes new cards.
        List<Card> unsaved = settings.getDeck("New");
        unsaved.add(new Card("1", 0));
        assertEquals(1, unsaved.size());
    }
}
