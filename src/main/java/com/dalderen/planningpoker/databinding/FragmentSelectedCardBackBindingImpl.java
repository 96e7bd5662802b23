/*
 * Paints the card-back view in the card-back colour LiveData and turns taps on the container into
 * navigation to the card face. Dirty bits record what changed; executeBindings clears them under
 * the lock, re-registers the colour LiveData in slot 0 and repaints, and attaches the click
 * listener on the full rebind only. Colour changes return through onFieldChange, which sets bit
 * 0x1 and asks for a rebind.
 */
package com.dalderen.planningpoker.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.dalderen.planningpoker.CardsViewModel;
import com.dalderen.planningpoker.g.a.ItemClickListener;
import com.dalderen.planningpoker.util.ViewBackgrounds;

/**
 * Shows the card back in the card-back colour. A tap turns the card to its face.
 */
public class FragmentSelectedCardBackBindingImpl extends FragmentSelectedCardBackBinding
    implements ItemClickListener.ItemClickCallback {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Bits: 0x1 card-back colour, 0x2 new view model, 0x4 full rebind.
   */
  private long mDirtyFlags = -1;
  private final FrameLayout containerLayout;
  private final View cardBackView;
  private final View.OnClickListener cardBackClickListener;

  public FragmentSelectedCardBackBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings collects 2 views: index 0 the root container, 1 the card-back view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, null));
  }

  private FragmentSelectedCardBackBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observed LiveData slot. Slot 0 is the card-back colour.
    super(bindingComponent, root, 1);
    this.containerLayout = (FrameLayout) bindings[0];
    this.containerLayout.setTag(null);
    this.cardBackView = (View) bindings[1];
    this.cardBackView.setTag(null);
    setRootTag(root);
    // Built with this binding as its callback and source id 1; onViewClicked ignores the id, since
    // only the container gets a listener.
    this.cardBackClickListener = new ItemClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (3 == variableId) {
      setViewModel((CardsViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(CardsViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final void onViewClicked(int sourceId, View callbackArg_0) {
    CardsViewModel viewModel = this.viewModel;
    // A tap before a model is set does nothing.
    if (viewModel != null) {
      viewModel.navigateToCard();
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    LiveData<Integer> viewModelCardBackBackgroundColor = null;
    int viewModelCardBackBackgroundColorValue = 0;
    CardsViewModel viewModel = this.viewModel;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }

    if ((dirtyFlags & 0x7L) != 0) {
      if (viewModel != null) {
        viewModelCardBackBackgroundColor = viewModel.getCardBackBackgroundColor();
      }
      updateLiveDataRegistration(0, viewModelCardBackBackgroundColor);

      // safeUnbox turns a missing model or colour into 0, so the view is painted with colour int
      // 0, which is fully transparent.
      viewModelCardBackBackgroundColorValue = safeUnbox(viewModelCardBackBackgroundColor != null ? viewModelCardBackBackgroundColor.getValue() : null);
      ViewBackgrounds.applyRoundedBackground(cardBackView, viewModelCardBackBackgroundColorValue);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // The listener field never changes, so it is attached once, on the full rebind.
      containerLayout.setOnClickListener(cardBackClickListener);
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
    // Only slot 0 with field id 0 marks the colour bit; anything else is refused and brings no
    // rebind.
    if (localFieldId == 0 && fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
}
