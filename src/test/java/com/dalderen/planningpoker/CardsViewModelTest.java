/*
 * Checks CardsViewModel rules directly, without screens, over a deck named Sprint holding cards 1
 * and 2: when save is allowed, how the deck colour reaches cards, what removing the last deck
 * leaves, and that picking the current deck again keeps a shown card. Settings go through the
 * shared AppSettings instance, so results are read back from it as stored.
 */
package com.dalderen.planningpoker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalderen.planningpoker.carddialogs.Card;
import com.dalderen.planningpoker.settings.AppSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The rules that the deck and card jobs rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class CardsViewModelTest {

    /**
     * One shared instance; the deck colour test shows that a change made here reaches the view
     * model's cards.
     */
    private final AppSettings settings = AppSettings.instance;
    private CardsViewModel viewModel;

    @Before
    public void setUp() {
        // The tests expect Sprint to be current, with card 1 at position 0 and card 2 at position
        // 1.
        TestDecks.add("Sprint", "1", "2");
        viewModel = new CardsViewModel();
        // As the screens do: the cards and the save state are only worked out while observed.
        viewModel.getCards().observeForever(cards -> { });
        viewModel.getSaveEnabled().observeForever(enabled -> { });
    }

    @Test
    public void saveIsOffForACardEqualToAnotherButOnForAnUnchangedEdit() {
        viewModel.resetCardForm();
        // Title 2 matches the existing card 2, so save is off; giving the new card its own green
        // colour makes it differ from that card and turns save on.
        viewModel.getNewCardTitle().setValue("2");
        assertFalse(viewModel.getSaveEnabled().getValue());
        viewModel.getNewCardBackgroundColor().setValue(0xFF00FF00);
        assertTrue(viewModel.getSaveEnabled().getValue());

        viewModel.getEditingMode().setValue(true);
        // Editing card 2 unchanged still allows save, since it only equals itself; retitling it to
        // 1 clashes with card 1 and turns save off.
        viewModel.selectCard(viewModel.getCards().getValue().get(1));
        assertTrue(viewModel.getSaveEnabled().getValue());
        viewModel.getNewCardTitle().setValue("1");
        assertFalse(viewModel.getSaveEnabled().getValue());
    }

    @Test
    public void deckColourRecoloursOnlyCardsWithoutTheirOwn() {
        viewModel.getEditingMode().setValue(true);
        viewModel.selectCard(viewModel.getCards().getValue().get(0));
        viewModel.getNewCardBackgroundColor().setValue(0xFFFF0000);
        viewModel.saveCard(true);

        // Card 1 keeps its own red, flagged true, while card 2 has no colour of its own and takes
        // the new deck blue.
        settings.getCardBackgroundColor().setValue(0xFF0000FF);
        List<Card> cards = viewModel.getCards().getValue();
        assertEquals(new Card("1", 0xFFFF0000, true), cards.get(0));
        assertEquals(new Card("2", 0xFF0000FF, false), cards.get(1));

        // Taking the deck colour again drops the card's own colour.
        viewModel.selectCard(cards.get(0));
        viewModel.getNewCardBackgroundColor().setValue(0xFF0000FF);
        viewModel.saveCard(true);
        // Read from settings, so the card is checked as stored: blue and with its own-colour flag
        // false.
        assertEquals(new Card("1", 0xFF0000FF, false), settings.getDeck("Sprint").get(0));
    }

    @Test
    public void removingTheLastDeckLeavesNoneAndEndsEditing() {
        viewModel.onDeckNameConfirmed();
        // Sprint is the only deck here, so nothing remains after this.
        viewModel.deleteDeck();

        // With no deck the current name is the empty string and editing mode is off.
        assertEquals("", settings.getCurrentDeckName().getValue());
        assertTrue(settings.getDeckNameList().getValue().isEmpty());
        assertFalse(viewModel.getEditingMode().getValue());
        // With no current deck there is nothing to edit.
        viewModel.onDeckNameConfirmed();
        assertFalse(viewModel.getEditingMode().getValue());
    }

    @Test
    public void selectingTheCurrentDeckAgainKeepsTheCardShown() {
        // A card is shown first; choosing Sprint, already current, must leave the destination on
        // that card.
        viewModel.selectCard(viewModel.getCards().getValue().get(0));
        viewModel.selectDeck("Sprint");
        assertEquals(CardsViewModel.Destination.TO_CARD, viewModel.getDestination().getValue());
    }
}
