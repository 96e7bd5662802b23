/*
 * Exposes an input EditText, a deck validation TextView and the CardsViewModel reference. The
 * second constructor view is stored as textviewEditDeckValidation, and a concrete binding must
 * implement setViewModel.
 */
package com.dalderen.planningpoker.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dalderen.planningpoker.CardsViewModel;

public abstract class AbstractInputBinding extends ViewDataBinding {

  public final EditText inputEditText;

  public final TextView textviewEditDeckValidation;

  protected CardsViewModel viewModel;

  protected AbstractInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText inputEditText,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputEditText = inputEditText;
    this.textviewEditDeckValidation = textView;
  }

  public abstract void setViewModel(CardsViewModel viewModel);
}
