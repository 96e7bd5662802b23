/*
 * Declares the drag shadow image, the cards RecyclerView, the toolbar and the CardsViewModel
 * reference for the cards layout. CardsBinding passes in the views it picks from its bindings
 * array and implements setViewModel.
 */
package com.dalderen.planningpoker.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.planningpoker.CardsViewModel;

public abstract class AbstractCardsBinding extends ViewDataBinding {

  public final ImageView dragShadowImage;

  public final RecyclerView cardsRecycler;

  public final Toolbar toolbar;

  protected CardsViewModel viewModel;

  protected AbstractCardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cardDragShadowImage,
      ImageView dragShadowImage,
      RecyclerView cardsRecycler,
      TextView textView,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dragShadowImage = dragShadowImage;
    this.cardsRecycler = cardsRecycler;
    this.toolbar = toolbar;
  }

  /**
   * CardsBinding's version stores the model, sets dirty bit 0x10 and requests a rebind, which
   * refreshes all four observed values.
   */
  public abstract void setViewModel(CardsViewModel viewModel);
}
