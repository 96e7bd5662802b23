/*
 * Keeps the main layout's root background in step with the CardsViewModel's background colour
 * LiveData. Setting the view model, a change in the observed colour, or invalidateAll each sets
 * one bit in mDirtyFlags and requests a rebind. executeBindings then swaps the flags to zero under
 * the lock, re-reads the colour, re-registers the slot 0 observer and paints constraintRoot. A
 * missing model or an unset colour unboxes to colour int 0.
 */
package com.dalderen.planningpoker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LiveData;

import com.google.android.material.navigation.NavigationView;
import com.dalderen.planningpoker.CardsViewModel;
import com.dalderen.planningpoker.R;
import com.dalderen.planningpoker.settings.IntSetting;

public class MainBindingImpl extends MainBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps view ids to slots 2 and 3 of the array that mapBindings fills. The constructor casts
    // the fragment container and the navigation view from those slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fragment_container, 2);
    sViewsWithIds.put(R.id.navigationview_main, 3);
  }

  /**
   * Starts with every bit set so any check passes before the first pass. The constructor's
   * invalidateAll then narrows this to 0x4.
   */
  private long mDirtyFlags = -1;

  public MainBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 4 is the bindings array length, one slot for each index 0 to 3 used by the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private MainBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the number of observed LiveData slots. Slot 0 is the background colour, matching
    // updateLiveDataRegistration and onFieldChange.
    super(bindingComponent, root, 1
        , (ConstraintLayout) bindings[1]
        , (DrawerLayout) bindings[0]
        , (FrameLayout) bindings[2]
        , (NavigationView) bindings[3]
    );
    this.constraintRoot.setTag(null);
    this.drawerLayout.setTag(null);
    setRootTag(root);
    // Queues the first full pass, so the background is applied even if no view model is ever set.
    invalidateAll();
  }

  private boolean onSettingsChanged(IntSetting settings,
      int fieldId) {
    // Only field id 0, the whole-value change a LiveData observer reports, marks the colour dirty.
    // Any other id returns false and requests nothing.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 3 is the same id that setViewModel notifies; any other variable is rejected with false.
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
      // Assigns rather than ORs, replacing pending bits with 0x4, which the 0x7 masks still cover.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    LiveData<Integer> viewModelBackgroundColor = null;
    CardsViewModel viewModel = this.viewModel;
    int viewModelBackgroundColorValue = 0;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }

    // 0x7 covers the background colour change (0x1), a new view model (0x2) and a full rebind (0x4).
    if ((dirtyFlags & 0x7L) != 0) {

      if (viewModel != null) {
        viewModelBackgroundColor = viewModel.getBackgroundColor();
      }
      // Registering null when the model is missing drops the observer on a previous model's
      // colour.
      updateLiveDataRegistration(0, viewModelBackgroundColor);

      viewModelBackgroundColorValue = safeUnbox(viewModelBackgroundColor != null ? viewModelBackgroundColor.getValue() : null);

    }
    if ((dirtyFlags & 0x7L) != 0) {

      ViewBindingAdapter.setBackground(this.constraintRoot, Converters.convertColorToDrawable(viewModelBackgroundColorValue));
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
    switch (localFieldId) {
      case 0:
        return onSettingsChanged(
            (IntSetting) object, fieldId);
    }
    return false;
  }
}
