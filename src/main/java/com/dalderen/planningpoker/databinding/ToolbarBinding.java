/*
 * Tints the toolbar with a darker shade of the CardsViewModel's background colour and keeps it
 * updated. Bit 0x1 marks a colour change reported through observer slot 0, 0x2 a new view model
 * and 0x4 a full rebind. executeBindings takes and clears the flags under the lock, re-registers
 * the observer and sets the toolbar background. The surrounding ConstraintLayout is located and
 * untagged, but it is not painted.
 */
package com.dalderen.planningpoker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.dalderen.planningpoker.CardsViewModel;
import com.dalderen.planningpoker.settings.IntSetting;
import com.dalderen.planningpoker.util.ColorUtils;

public class ToolbarBinding extends AbstractToolbarBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because no view in this layout is looked up by id; mapBindings finds both slots without
   * it.
   */
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts with every bit set. The constructor's invalidateAll then narrows this to 0x4.
   */
  private long mDirtyFlags = -1;
  private final ConstraintLayout containerLayout;

  public ToolbarBinding(DataBindingComponent bindingComponent, View root) {
    // 2 slots: 0 holds the ConstraintLayout and 1 holds the toolbar, as cast below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ToolbarBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observed LiveData slot. Slot 0 is the background colour, and it must match
    // updateLiveDataRegistration and onFieldChange.
    super(bindingComponent, root, 1
        , (Toolbar) bindings[1]
    );
    this.containerLayout = (ConstraintLayout) bindings[0];
    this.containerLayout.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(root);
    // Queues a first pass, so the toolbar is tinted even before a view model arrives.
    invalidateAll();
  }

  private boolean onSettingsChanged(IntSetting settings,
      int fieldId) {
    // Only field id 0, the whole-value change from the colour LiveData, sets 0x1. Other ids return
    // false and request no rebind.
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
    // 3 is the id that setViewModel notifies; any other id returns false.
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
      // Replaces pending bits with 0x4, which the 0x7 masks in executeBindings still include.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    LiveData<Integer> viewModelBackgroundColor = null;
    CardsViewModel viewModel = this.viewModel;
    int toolbarBackgroundColor = 0;
    int viewModelBackgroundColorValue = 0;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }

    // 0x7 covers the background colour change, a new view model and a full rebind. Any of them
    // recomputes the toolbar colour.
    if ((dirtyFlags & 0x7L) != 0) {

      if (viewModel != null) {
        viewModelBackgroundColor = viewModel.getBackgroundColor();
      }
      // Passing null unregisters the previous model's colour, so a replaced model stops triggering
      // rebinds.
      updateLiveDataRegistration(0, viewModelBackgroundColor);


      viewModelBackgroundColorValue = safeUnbox(viewModelBackgroundColor != null ? viewModelBackgroundColor.getValue() : null);

      // the toolbar uses a darker shade of the background colour
      toolbarBackgroundColor = ColorUtils.scaleColor(viewModelBackgroundColorValue, 0.8f);
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // Converters.convertColorToDrawable wraps the int in a ColorDrawable for setBackground.
      ViewBindingAdapter.setBackground(this.toolbar, Converters.convertColorToDrawable(toolbarBackgroundColor));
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
