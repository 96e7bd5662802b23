/*
 * Sets a MutableLiveData to its own current value so active observers are notified again with no
 * new value; setValue requires the main thread.
 */
package com.dalderen.planningpoker.util;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

public final class  LiveDataExtensionsKt {


    @MainThread
    public static final <T> void renotifyObservers(@NonNull MutableLiveData<T> liveData) {
        Intrinsics.checkNotNullParameter(liveData, "$this$notifyObserver");
        liveData.setValue(liveData.getValue());
    }

}
