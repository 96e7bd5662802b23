/*
 * Stores a whole-number setting as a SharedPreferences int; read returns the constructor's default
 * when the key holds no value, and write only queues the put on the editor it is given.
 */
package com.dalderen.planningpoker.settings;

import android.content.SharedPreferences;

public final class IntSetting extends Setting<Integer> {

    IntSetting(SharedPreferences preferences, String key, int defaultValue) {
        super(preferences, key, defaultValue);
    }

    @Override
    public Integer read() {
        return preferences.getInt(key, defaultValue);
    }

    @Override
    void write(SharedPreferences.Editor editor, Integer value) {
        editor.putInt(key, value);
    }
}
