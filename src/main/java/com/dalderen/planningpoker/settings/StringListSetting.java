/*
 * Keeps an ordered list of strings in one SharedPreferences string holding JSON array text; each
 * read parses it into a new list with the same items in the same order.
 */
package com.dalderen.planningpoker.settings;

import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of strings in its order, stored as a JSON array. Its value is a list that callers may
 * change in place and then set again.
 */
public final class StringListSetting extends Setting<List<String>> {

    StringListSetting(SharedPreferences preferences, String key) {
        // No stored list reads as an empty one.
        super(preferences, key, null);
    }

    @Override
    public List<String> read() {
        List<String> list = new ArrayList<>();
        try {
            // A missing key parses as "[]", so read yields an empty list and the null default
            // given to the base class is never returned.
            JSONArray array = new JSONArray(preferences.getString(key, "[]"));
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        } catch (JSONException e) {
            // Stored text that is not a JSON array fails loudly here instead of reading as empty.
            throw new IllegalStateException("Unreadable setting " + key, e);
        }
        return list;
    }

    @Override
    void write(SharedPreferences.Editor editor, List<String> value) {
        // The whole list is written each time, so a reorder or removal only needs the full list
        // passed to setValue.
        editor.putString(key, new JSONArray(value).toString());
    }
}
