/*
 * Binds exactly as ItemCardBinding does; a root that is not a TextView gets only the card's
 * background colour, never the title.
 */
package com.dalderen.planningpoker.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The coffee card: the coffee drawable of its layout on a rounded background in the card's colour.
 */
public class ItemCoffeeCardBinding extends ItemCardBinding {

  public ItemCoffeeCardBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
