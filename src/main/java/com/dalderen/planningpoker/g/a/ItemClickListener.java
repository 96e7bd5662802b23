package com.dalderen.planningpoker.g.a;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * {@link View.OnClickListener} implementation that passes its stored position and the clicked view to a
 * callback.
 */
public final class ItemClickListener implements View.OnClickListener {

    public interface ItemClickCallback {

        void onViewClicked(int position, @NonNull View view);
    }

    private final ItemClickCallback callback;
    /**
     * The position is captured once at construction and passed unchanged to the callback on every
     * click.
     */
    private final int position;

    public ItemClickListener(@NonNull ItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        callback.onViewClicked(position, view);
    }
}
