/*
 * Wraps each preference in a typed setting object built once with its key and default, and stores
 * every deck as a JSON array string under deck_ plus the deck's name. Readers get the setting
 * objects through getters; decks go through getDeck, saveDeck and removeDeck, which parse, write
 * or delete that one string. The colour defaults come from the app's colour resources, resolved
 * once when the object is built.
 */
package com.dalderen.planningpoker.settings;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import com.dalderen.planningpoker.R;
import com.dalderen.planningpoker.carddialogs.Card;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's settings and decks, kept in the default SharedPreferences, which the settings screen
 * writes too. The application sets instance at its start, before any activity reads it.
 */
public final class AppSettings {

    /**
     * Null until the application's onCreate sets it; every reader relies on that having run.
     */
    public static AppSettings instance;

    /**
     * Example: the deck Sizes is stored under deck_Sizes.
     */
    private static final String DECK_KEY_PREFIX = "deck_";

    private final SharedPreferences preferences;
    private final IntSetting backgroundColor;
    private final IntSetting cardBackgroundColor;
    private final IntSetting cardFontColor;
    private final IntSetting cardBackBackgroundColor;
    private final BooleanSetting tapToReveal;
    private final StringSetting currentDeckName;
    private final StringListSetting deckNameList;

    public AppSettings(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        backgroundColor = new IntSetting(preferences, "background_color",
                ContextCompat.getColor(context, R.color.default_background_color));
        cardBackgroundColor = new IntSetting(preferences, "card_background_color",
                ContextCompat.getColor(context, R.color.default_card_background_color));
        cardFontColor = new IntSetting(preferences, "card_font_color",
                ContextCompat.getColor(context, R.color.default_card_font_color));
        cardBackBackgroundColor = new IntSetting(preferences, "card_back_background_color",
                ContextCompat.getColor(context, R.color.default_card_back_background_color));
        tapToReveal = new BooleanSetting(preferences, "tap_to_reveal", false);
        currentDeckName = new StringSetting(preferences, "current_deck_name", "");
        deckNameList = new StringListSetting(preferences, "deck_names");
    }

    public IntSetting getBackgroundColor() {
        return backgroundColor;
    }

    public IntSetting getCardBackgroundColor() {
        return cardBackgroundColor;
    }

    public IntSetting getCardFontColor() {
        return cardFontColor;
    }

    public IntSetting getCardBackBackgroundColor() {
        return cardBackBackgroundColor;
    }

    public BooleanSetting getTapToReveal() {
        return tapToReveal;
    }

    public StringSetting getCurrentDeckName() {
        return currentDeckName;
    }

    public StringListSetting getDeckNameList() {
        return deckNameList;
    }

    /**
     * The deck's cards in their order, as a new list; a deck never saved has none.
     */
    public List<Card> getDeck(String name) {
        List<Card> cards = new ArrayList<>();
        try {
            // A deck never saved reads as [] and so gives an empty list.
            JSONArray array = new JSONArray(preferences.getString(DECK_KEY_PREFIX + name, "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject card = array.getJSONObject(i);
                // A missing title is tolerated, while a missing or non-numeric colour or a missing
                // custom-colour flag throws JSONException.
                cards.add(new Card(card.optString("title"), card.getInt("backgroundColor"),
                        card.getBoolean("isCustomColor")));
            }
        } catch (JSONException e) {
            // The checked exception is rethrown unchecked, so an unreadable stored deck fails the
            // caller instead of reading as empty.
            throw new IllegalStateException("Unreadable deck " + name, e);
        }
        return cards;
    }

    public void saveDeck(String name, List<Card> cards) {
        JSONArray array = new JSONArray();
        try {
            // Cards are written in list order, which getDeck reads back in the same order.
            for (Card card : cards) {
                array.put(new JSONObject()
                        .put("title", card.getTitle())
                        .put("backgroundColor", card.getBackgroundColor())
                        .put("isCustomColor", card.isCustomColor()));
            }
        } catch (JSONException e) {
            // The checked exception from put is rethrown unchecked, so callers need no handler.
            throw new IllegalStateException("Unwritable deck " + name, e);
        }
        // The whole deck string is replaced; apply updates memory at once and writes to disk
        // later, so a following getDeck already sees the new cards.
        preferences.edit().putString(DECK_KEY_PREFIX + name, array.toString()).apply();
    }

    public void removeDeck(String name) {
        // Only the stored cards are deleted; the deck name list is a separate setting and is not
        // changed here.
        preferences.edit().remove(DECK_KEY_PREFIX + name).apply();
    }
}
