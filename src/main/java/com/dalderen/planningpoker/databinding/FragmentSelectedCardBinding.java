/*
 * Declares the typed view-model setter that the generated implementation overrides and that
 * setVariable calls; the field keeps the model until replaced.
 */
package com.dalderen.planningpoker.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dalderen.planningpoker.CardsViewModel;

/**
 * The selected card's screen. The view model is held for subclasses to bind from.
 */
public abstract class FragmentSelectedCardBinding extends ViewDataBinding {

  protected CardsViewModel viewModel;

  protected FragmentSelectedCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(CardsViewModel viewModel);
}
