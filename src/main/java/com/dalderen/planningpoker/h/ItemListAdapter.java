package com.dalderen.planningpoker.h;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;
import java.util.List;

public abstract class ItemListAdapter<T> extends BindingListAdapter<T> {

    @NonNull
    public abstract List<T> getItems();

    public ItemListAdapter(@NonNull Function1<? super T, Unit> onItemClick) {
        super(onItemClick);

        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");

        // item ids are stable, see getItemId(int)
        super.setHasStableIds(true);
    }

    @Override
    protected T getItem(int pos) {
        return this.getItems().get(pos);
    }

    public final void removeItem(int pos) {
        this.getItems().remove(pos);
        // notify the adapter of the removed item
        notifyItemRemoved(pos);
    }

    /**
     * Uses adjacent swaps, so every item between from and to shifts by one place. For example,
     * moving from 1 to 3 turns [a,b,c,d] into [a,c,d,b]. When from equals to, nothing moves, but
     * notifyItemMoved is still called.
     */
    public final boolean moveItem(int from, int to) {
        List<T> items = this.getItems();
        if (from < to) {
            for (int i = from; i < to; ++i) {
                Collections.swap(items, i, i + 1);
            }
        } else if (from >= to + 1) {
            for (int i = from; i != to; --i) {
                Collections.swap(items, i, i - 1);
            }
        }
        // notify the adapter of the move
        notifyItemMoved(from, to);
        return true;
    }

    @Override
    public int getItemCount() {
        return this.getItems().size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are item hash codes, and a null item gets 0. Stable ids therefore need hash codes
        // that are distinct and do not change while the item is listed.
        final T item = this.getItem(position);
        return item != null ? item.hashCode() : 0;
    }
}
