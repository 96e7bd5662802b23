/*
 * Builds a deck from the given titles, each card in the current card background colour, saves it
 * through AppSettings, adds its name to the deck name list and makes it the current deck.
 */
package com.dalderen.planningpoker;

import com.dalderen.planningpoker.carddialogs.Card;
import com.dalderen.planningpoker.settings.AppSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores a deck as an earlier run of the app would have, and makes it the current deck.
 */
final class TestDecks {

    static void add(String name, String... titles) {
        AppSettings settings = AppSettings.instance;
        List<Card> cards = new ArrayList<>();
        for (String title : titles) {
            cards.add(new Card(title, settings.getCardBackgroundColor().getValue()));
        }
        settings.saveDeck(name, cards);
        List<String> names = settings.getDeckNameList().getValue();
        names.add(name);
        // The list was changed in place, so it is set again to store the added name.
        settings.getDeckNameList().setValue(names);
        settings.getCurrentDeckName().setValue(name);
    }
}
