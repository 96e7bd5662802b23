package com.dalderen.planningpoker.util;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

/**
 * A LiveData class that delivers each new value at most once: after a value is set, only the first
 * observer notified receives it, and later notifications are skipped until the next value is set.
 */
public final class SingleEventLiveData<T> extends MutableLiveData<T> {

    /**
     * One flag is shared by all observers, so when several are registered only one of them
     * receives each value.
     */
    private final AtomicBoolean pending = new AtomicBoolean(false);


    @MainThread
    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(observer, "observer");
        super.observe(owner, new Observer<T>() {

            @Override
            public final void onChanged(T value) {
                // compareAndSet clears the flag, so a later redelivery of the same value is
                // skipped.
                if (SingleEventLiveData.this.pending.compareAndSet(true, false)) {
                    observer.onChanged(value);
                }
            }
        });
    }

    @MainThread
    @Override
    public void setValue(@Nullable T obj) {
        // Set before super.setValue, so the flag is already true when the wrapped observer receives the
        // value.
        this.pending.set(true);
        super.setValue(obj);
    }

  }
