/*
 * Checks that SingleEventLiveData hands each value to observers only once: an observer added after
 * a value was delivered does not get that value, and the next value reaches the first observer
 * only.
 */
package com.dalderen.planningpoker.util;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SingleEventLiveDataTest {

    @Test
    public void eachValueIsDeliveredOnceToOneObserver() {
        // The lifecycle is set to RESUMED each time it is asked for, so both observers count as
        // active and setValue delivers at once.
        LifecycleOwner owner = new LifecycleOwner() {
            private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

            @Override
            public Lifecycle getLifecycle() {
                lifecycle.setCurrentState(Lifecycle.State.RESUMED);
                return lifecycle;
            }
        };
        SingleEventLiveData<Integer> events = new SingleEventLiveData<>();
        List<Integer> first = new ArrayList<>();
        List<Integer> second = new ArrayList<>();

        events.observe(owner, first::add);
        events.setValue(1);
        // A later observer is not handed the value that was already delivered.
        events.observe(owner, second::add);
        // Value 2 goes only to the first observer, even though the second is active too.
        events.setValue(2);

        assertEquals(Arrays.asList(1, 2), first);
        assertEquals(Arrays.asList(), second);
    }
}
