package com.dalderen.planningpoker.util;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.k;
import androidx.lifecycle.q;
import androidx.lifecycle.r;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A LiveData class that delivers each new value at most once: after a value is set, only the first
 * observer notified receives it, and later notifications are skipped until the next value is set.
 */
public final class SingleEventLiveData<T> extends q<T> {

    /**
     * One flag is shared by all observers, so when several are registered only one of them
     * receives each value.
     */
    private final AtomicBoolean pending = new AtomicBoolean(false);


    @MainThread
    @Override
    public void g(@NonNull k owner, @NonNull final r<? super T> observer) {
        d.m.c.k.d(owner, "owner");
        d.m.c.k.d(observer, "observer");
        super.g(owner, new r<T>() {

            @Override
            public final void c(T value) {
                // compareAndSet clears the flag, so a later redelivery of the same value is
                // skipped.
                if (SingleEventLiveData.this.pending.compareAndSet(true, false)) {
                    observer.c(value);
                }
            }
        });
    }

    @MainThread
    @Override
    public void l(@Nullable T obj) {
        // Set before super.l, so the flag is already true when the wrapped observer receives the
        // value.
        this.pending.set(true);
        super.l(obj);
    }

  }
