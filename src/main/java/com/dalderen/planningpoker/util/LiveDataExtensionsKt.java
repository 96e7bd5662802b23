package com.dalderen.planningpoker.util;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.q;

import d.m.c.k;

public final class  LiveDataExtensionsKt {


    @MainThread
    public static final <T> void renotifyObservers(@NonNull q<T> liveData) {
        k.d(liveData, "$this$notifyObserver");
        // Sets the current value to itself so that observers are notified again with unchanged
        // data.
        liveData.l(liveData.d());
    }

}
