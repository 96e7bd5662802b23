/*
 * Binds one Card to a single root view. setItem marks bit 0x1 and asks for a rebind;
 * executeBindings takes the bits under the lock and, when an item is set, writes the title where
 * the root can show it and paints the rounded background. No LiveData is observed, so only setItem
 * or invalidateAll bring a rebind.
 */
package com.dalderen.planningpoker.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalderen.planningpoker.carddialogs.Card;
import com.dalderen.planningpoker.util.ViewBackgrounds;

/**
 * One card of the deck: its title on a rounded background in its colour. The root is the only
 * view.
 */
public class ItemCardBinding extends ViewDataBinding {

  /**
   * Bits: 0x1 new item, 0x2 full rebind.
   */
  private long mDirtyFlags = -1;
  protected Card item;

  public ItemCardBinding(DataBindingComponent bindingComponent, View root) {
    // No observed LiveData: the adapter rebinds each item itself.
    super(bindingComponent, root, 0);
    // The root's binding tag is cleared; it is the only bound view.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 2 is the id of the item variable.
    if (2 == variableId) {
      // The value is cast to Card, so a variable of another type with id 2 throws
      // ClassCastException.
      setItem((Card) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(Card item) {
    this.item = item;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    Card item = this.item;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      // Cleared under the lock, so an item set during this pass marks the next pass.
      this.mDirtyFlags = 0;
    }

    // A missing item leaves the view as it was.
    if ((dirtyFlags & 0x3L) != 0 && item != null) {
      // Only a text root shows the title; the coffee card shows its drawable instead.
      if (getRoot() instanceof TextView) {
        ((TextView) getRoot()).setText(item.getTitle());
      }
      // The background is painted for both layouts, text and drawable alike.
      ViewBackgrounds.applyRoundedBackground(getRoot(), item.getBackgroundColor());
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No slots are observed, so no field change is ever accepted.
    return false;
  }
}
