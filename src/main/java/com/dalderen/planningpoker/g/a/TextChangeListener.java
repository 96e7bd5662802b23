/*
 * Turns a data-binding text-changed event into a callback tagged with a position. Each instance
 * holds one position, set at construction, and passes it to the callback with every change's text,
 * start, before and count values unchanged.
 */
package com.dalderen.planningpoker.g.a;

import androidx.annotation.NonNull;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * {@link TextViewBindingAdapter.OnTextChanged} implementation that passes its stored position and the text change parameters to a
 * callback.
 */
public final class TextChangeListener implements TextViewBindingAdapter.OnTextChanged {

    public interface TextChangeCallback {

        void onTextChangedAt(int position, CharSequence s, int start, int before, int count);
    }

    private final TextChangeCallback callback;
    /**
     * Final, so a listener keeps reporting the position it was created with even if its item later
     * moves.
     */
    private final int position;

    public TextChangeListener(@NonNull TextChangeCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        callback.onTextChangedAt(position, s, start, before, count);
    }
}
