/*
 * Ties a LiveData value to one SharedPreferences key in both directions. The constructor loads the
 * stored value and registers for changes. setValue notifies observers first and then queues the
 * write through the subclass's write and apply. onSharedPreferenceChanged pulls in changes made
 * elsewhere. Subclasses only say how to read and put their own type.
 */
package com.dalderen.planningpoker.settings;

import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import java.util.Objects;

/**
 * A value kept in SharedPreferences under one key, observed as LiveData. Setting the value stores
 * it; a change of the key by anyone else, such as the settings screen, sets the value.
 */
public abstract class Setting<T> extends MutableLiveData<T>
        implements SharedPreferences.OnSharedPreferenceChangeListener {

    protected final SharedPreferences preferences;
    protected final String key;
    protected final T defaultValue;

    /**
     * Must be made on the main thread: it takes the stored value at once.
     */
    Setting(SharedPreferences preferences, String key, T defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
        // read runs here, inside the base constructor and before any subclass constructor body, so
        // read may use only preferences, key and defaultValue, never subclass fields.
        // super.setValue is used so the value just loaded is not written straight back.
        super.setValue(read());
        // SharedPreferences keeps its listeners weakly; the setting itself is the listener.
        preferences.registerOnSharedPreferenceChangeListener(this);
    }

    /**
     * The stored value, or the default when none is stored.
     */
    public abstract T read();

    /**
     * Only puts the value into the editor; setValue creates the editor and applies it.
     */
    abstract void write(SharedPreferences.Editor editor, T value);

    @Override
    public void setValue(T value) {
        // Observers get the new value before the write is queued, so when the change callback
        // arrives the stored value already equals getValue and the check there skips a second
        // notification.
        super.setValue(value);
        SharedPreferences.Editor editor = preferences.edit();
        write(editor, value);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a read right after sees the new value.
        editor.apply();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String changedKey) {
        if (!key.equals(changedKey)) {
            return;
        }
        // Our own writes store what the value already is, so they notify nobody twice.
        T stored = read();
        // Lists compare by content, so a list changed in place and set again reads back equal: a
        // value [a, b] edited to [b] and set stores ["b"], and the fresh [b] from read equals
        // getValue, so observers are not told again.
        if (!Objects.equals(stored, getValue())) {
            super.setValue(stored);
        }
    }
}
