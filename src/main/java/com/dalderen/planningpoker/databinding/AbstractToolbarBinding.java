/*
 * Exposes the toolbar view and the CardsViewModel reference for ToolbarBinding, which implements
 * setViewModel and tints this toolbar from the model's background colour.
 */
package com.dalderen.planningpoker.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.dalderen.planningpoker.CardsViewModel;

public abstract class AbstractToolbarBinding extends ViewDataBinding {

  public final Toolbar toolbar;

  protected CardsViewModel viewModel;

  protected AbstractToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(CardsViewModel viewModel);
}
