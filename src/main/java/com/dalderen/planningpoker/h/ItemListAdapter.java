package com.dalderen.planningpoker.h;

import androidx.annotation.NonNull;

import d.j;
import d.m.b.l;
import d.m.c.k;

import java.util.Collections;
import java.util.List;

public abstract class ItemListAdapter<T> extends BindingListAdapter<T> {

    @NonNull
    public abstract List<T> getItems();

    public ItemListAdapter(@NonNull l<? super T, j> onItemClick) {
        super(onItemClick);

        k.d(onItemClick, "onItemClick");

        // item ids are stable, see f(int)
        super.C(true);
    }

    @Override
    protected T getItem(int pos) {
        return this.getItems().get(pos);
    }

    public final void removeItem(int pos) {
        this.getItems().remove(pos);
        // notify the adapter of the removed item
        r(pos);
    }

    /**
     * Uses adjacent swaps, so every item between from and to shifts by one place. For example,
     * moving from 1 to 3 turns [a,b,c,d] into [a,c,d,b]. When from equals to, nothing moves, but n
     * is still called.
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
        n(from, to);
        return true;
    }

    @Override
    public int e() {
        return this.getItems().size();
    }

    @Override
    public long f(int position) {
        // Ids are item hash codes, and a null item gets 0. Stable ids therefore need hash codes
        // that are distinct and do not change while the item is listed.
        final T item = this.getItem(position);
        return item != null ? item.hashCode() : 0;
    }
}
