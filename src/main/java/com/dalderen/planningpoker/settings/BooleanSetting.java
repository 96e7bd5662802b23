/*
 * Stores a true-or-false setting as a SharedPreferences boolean; read falls back to the default
 * given at construction when the key holds no value.
 */
package com.dalderen.planningpoker.settings;

import android.content.SharedPreferences;

public final class BooleanSetting extends Setting<Boolean> {

    BooleanSetting(SharedPreferences preferences, String key, boolean defaultValue) {
        super(preferences, key, defaultValue);
    }

    @Override
    public Boolean read() {
        return preferences.getBoolean(key, defaultValue);
    }

    @Override
    void write(SharedPreferences.Editor editor, Boolean value) {
        editor.putBoolean(key, value);
    }
}
