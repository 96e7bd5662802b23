/*
 * Declares the typed view-model setter that the generated implementation overrides and that
 * setVariable calls; the field keeps the model until it is replaced.
 */
package com.dalderen.planningpoker.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dalderen.planningpoker.CardsViewModel;

/**
 * The back of the selected card. The view model is held for subclasses to bind from.
 */
public abstract class FragmentSelectedCardBackBinding extends ViewDataBinding {

  protected CardsViewModel viewModel;

  protected FragmentSelectedCardBackBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(CardsViewModel viewModel);
}
