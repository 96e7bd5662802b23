/*
 * Stores a text setting as a SharedPreferences string; read gives the constructor's default, which
 * may be null, when the key has no value.
 */
package com.dalderen.planningpoker.settings;

import android.content.SharedPreferences;

public final class StringSetting extends Setting<String> {

    StringSetting(SharedPreferences preferences, String key, String defaultValue) {
        super(preferences, key, defaultValue);
    }

    @Override
    public String read() {
        return preferences.getString(key, defaultValue);
    }

    @Override
    void write(SharedPreferences.Editor editor, String value) {
        editor.putString(key, value);
    }
}
