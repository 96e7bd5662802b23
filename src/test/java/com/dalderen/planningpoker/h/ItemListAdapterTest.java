/*
 * Checks that ItemListAdapter moves an item forward or backward by shifting the items in between,
 * removes by index, and counts from the list its subclass supplies.
 */
package com.dalderen.planningpoker.h;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class ItemListAdapterTest {

    private final List<String> items = new ArrayList<>(Arrays.asList("a", "b", "c", "d"));
    /**
     * The click callback does nothing and the layout id is 0, because only the list operations are
     * exercised.
     */
    private final ItemListAdapter<String> adapter = new ItemListAdapter<String>(item -> Unit.INSTANCE) {
        @Override
        public List<String> getItems() {
            return items;
        }

        @Override
        protected int getLayoutId(int pos) {
            return 0;
        }
    };

    @Test
    public void moveShiftsTheItemsBetweenEitherWay() {
        // Moving index 1 to 3 lifts "b" out and reinserts it at 3, so "c" and "d" shift left;
        // moving 3 to 0 then shifts the rest right.
        adapter.moveItem(1, 3);
        assertEquals(Arrays.asList("a", "c", "d", "b"), items);
        adapter.moveItem(3, 0);
        assertEquals(Arrays.asList("b", "a", "c", "d"), items);
        adapter.removeItem(1);
        assertEquals(Arrays.asList("b", "c", "d"), items);
        assertEquals(3, adapter.getItemCount());
    }
}
