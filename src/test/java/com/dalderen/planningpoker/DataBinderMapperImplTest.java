/*
 * Checks the generated data-binding mapping: each layout, inflated through DataBindingUtil, must
 * yield the binding class at the same index of the second array, and the mapper must turn layout
 * tags back into layout ids and binding ids into names.
 */
package com.dalderen.planningpoker;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.dalderen.planningpoker.databinding.CardsBinding;
import com.dalderen.planningpoker.databinding.ColorPickerBinding;
import com.dalderen.planningpoker.databinding.FragmentEditDeckNameDialogBinding;
import com.dalderen.planningpoker.databinding.FragmentSelectedCardBackBindingImpl;
import com.dalderen.planningpoker.databinding.FragmentSelectedCardBindingImpl;
import com.dalderen.planningpoker.databinding.ItemCardBinding;
import com.dalderen.planningpoker.databinding.ItemCoffeeCardBinding;
import com.dalderen.planningpoker.databinding.MainBindingImpl;
import com.dalderen.planningpoker.databinding.ToolbarBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    @Test
    public void everyLayoutInflatesToItsBindingAndTagsAndIdsMapBack() {
        // A set-up MainActivity gives an inflater with the app's context and theme.
        LayoutInflater inflater = LayoutInflater.from(Robolectric.buildActivity(MainActivity.class).setup().get());
        int[] layouts = {R.layout.activity_main, R.layout.activity_settings, R.layout.fragment_all_cards,
                R.layout.fragment_edit_card_dialog, R.layout.fragment_edit_deck_name_dialog,
                R.layout.fragment_selected_card, R.layout.fragment_selected_card_back, R.layout.item_card,
                R.layout.item_coffee_card};
        // Kept in the same order as layouts; index i of one pairs with index i of the other, so a
        // new layout needs its binding at the same place.
        Class<?>[] bindings = {MainBindingImpl.class, ToolbarBinding.class, CardsBinding.class,
                ColorPickerBinding.class, FragmentEditDeckNameDialogBinding.class,
                FragmentSelectedCardBindingImpl.class, FragmentSelectedCardBackBindingImpl.class, ItemCardBinding.class,
                ItemCoffeeCardBinding.class};
        for (int i = 0; i < layouts.length; i++) {
            // Inflated with no parent and not attached, so only the binding class is compared.
            assertEquals(bindings[i], DataBindingUtil.inflate(inflater, layouts[i], null, false).getClass());
        }

        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        // A known tag maps to its layout id; an unknown tag gives 0 rather than an exception.
        assertEquals(R.layout.item_coffee_card, mapper.getLayoutId("layout/item_coffee_card_0"));
        assertEquals(0, mapper.getLayoutId("layout/unknown_0"));
        // The two lookups go through different objects: DataBindingUtil names id 2 as item, while
        // this mapper alone has no name for id 4.
        assertEquals("item", DataBindingUtil.convertBrIdToString(2));
        assertEquals(null, mapper.convertBrIdToString(4));
    }
}
