/*
 * Drives the cards screen from four CardsViewModel LiveData values. The deck name becomes the
 * toolbar title, and the background colour paints the container while a 0.8-scaled shade paints
 * the toolbar. The unsaved-changes flag shows or hides the drag shadow, and editing mode together
 * with unsaved changes sets toolbar visibility. An observer change, setViewModel or invalidateAll
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes the flags under the
 * lock, recomputes only the values whose masks match, re-registers those observers and writes the
 * views.
 */
package com.dalderen.planningpoker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.planningpoker.CardsViewModel;
import com.dalderen.planningpoker.R;
import com.dalderen.planningpoker.settings.IntSetting;
import com.dalderen.planningpoker.settings.StringSetting;
import com.dalderen.planningpoker.util.ColorUtils;

public class CardsBinding extends AbstractCardsBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views with no binding expression are found by id and stored at slots 3 to 5 of the bindings
   * array. Slots 0 to 2 hold the container, the toolbar and the drag shadow image.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recyclerview_all_cards, 3);
    sViewsWithIds.put(R.id.textview_all_cards_card_drag_shadow, 4);
    sViewsWithIds.put(R.id.imageview_all_cards_card_drag_shadow, 5);
  }

  /**
   * Bits: 0x1 deck name, 0x2 editing mode, 0x4 unsaved changes, 0x8 background colour, 0x10 new
   * view model, 0x20 full rebind. Bits from 0x40 upward are set only inside executeBindings to record
   * which branch a value took.
   */
  private long mDirtyFlags = -1;
  private final ConstraintLayout containerLayout;

  public CardsBinding(DataBindingComponent bindingComponent, View root) {
    // 6 is the bindings array length, covering slots 0 to 5 that the next constructor casts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private CardsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // There are 4 observed LiveData slots: 0 deck name, 1 editing mode, 2 unsaved changes, 3 background
    // colour. These numbers must match updateLiveDataRegistration and onFieldChange.
    super(bindingComponent, root, 4
        , (ImageView) bindings[5]
        , (ImageView) bindings[2]
        , (RecyclerView) bindings[3]
        , (TextView) bindings[4]
        , (Toolbar) bindings[1]
    );
    this.dragShadowImage.setTag(null);
    this.containerLayout = (ConstraintLayout) bindings[0];
    this.containerLayout.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(root);
    // Queues the first full pass with bit 0x20, so every view is written once even if no view
    // model is set.
    invalidateAll();
  }

  private boolean onSettingsChanged(IntSetting settings,
      int fieldId) {
    // Registered in slot 3 for the background colour. A whole-value change (field id 0) sets bit
    // 0x8, so only the container and toolbar colours are redone.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onSettingsConfigChanged(StringSetting settingsConfig, int fieldId) {
    // Slot 0 is the deck name. This sets 0x1, which only the toolbar title mask 0x31 reacts to.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onToolbarVisibleChanged(MutableLiveData<Boolean> toolbarVisible,
      int fieldId) {
    // Slot 1 is editing mode. This sets 0x2, which lies only in mask 0x36, so only toolbar
    // visibility is recomputed.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onDragShadowVisibleChanged(
      MutableLiveData<Boolean> dragShadowVisible, int fieldId) {
    // Slot 2 is unsaved changes. This sets 0x4, which lies in both 0x34 and 0x36, so both the drag
    // shadow and toolbar visibility are redone.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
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
      // 0x10 lies in every value mask, so a new model refreshes all four values and moves each
      // observer to the new LiveData.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assignment drops any pending bits; 0x20, like 0x10, lies in every mask.
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    LiveData<String> viewModelDeckNamePreference = null;
    String viewModelDeckNamePreferenceX = null;
    MutableLiveData<Boolean> viewModelEditingMode = null;
    boolean viewModelEditingModeValue = false;
    CardsViewModel viewModel = this.viewModel;
    MutableLiveData<Boolean> viewModelHasUnsavedChanges = null;
    int toolbarVisibility = 0;
    int editingToolbarVisibility = 0;
    boolean viewModelHasUnsavedChangesValue = false;
    int dragShadowImageVisibility = 0;
    Boolean viewModelHasUnsavedChangesX = null;
    int containerBackgroundColor = 0;
    LiveData<Integer> viewModelBackgroundColor = null;
    int toolbarBackgroundColor = 0;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }

    // When none of the six input bits is set, none of the write masks below match either, so no
    // view is touched.
    if ((dirtyFlags & 0x3fL) != 0) {

      if ((dirtyFlags & 0x31L) != 0) {

        if (viewModel != null) {
          viewModelDeckNamePreference = viewModel.getDeckNamePreference();
        }
        // A null model registers null, which drops the observer on the previous model's deck name.
        updateLiveDataRegistration(0, viewModelDeckNamePreference);


        if (viewModelDeckNamePreference != null) {
          viewModelDeckNamePreferenceX = viewModelDeckNamePreference.getValue();
        }
      }
      if ((dirtyFlags & 0x36L) != 0) {

        if (viewModel != null) {
          viewModelEditingMode = viewModel.getEditingMode();
        }
        updateLiveDataRegistration(1, viewModelEditingMode);


        // safeUnbox turns a missing model or an unset value into false, which later hides the
        // toolbar.
        viewModelEditingModeValue = safeUnbox(viewModelEditingMode != null ? viewModelEditingMode.getValue()
            : null);
        if ((dirtyFlags & 0x36L) != 0) {
          // Bit 0x800 records that editing mode is on. It later gates the unsaved-changes read
          // that chooses between INVISIBLE and VISIBLE.
          if (viewModelEditingModeValue) {
            dirtyFlags |= 0x800L;
          } else {
            dirtyFlags |= 0x400L;
          }
        }
      }
      if ((dirtyFlags & 0x34L) != 0) {

        if (viewModel != null) {
          viewModelHasUnsavedChanges = viewModel.getHasUnsavedChanges();
        }
        updateLiveDataRegistration(2, viewModelHasUnsavedChanges);


        if (viewModelHasUnsavedChanges != null) {
          viewModelHasUnsavedChangesX = viewModelHasUnsavedChanges.getValue();
        }
        viewModelHasUnsavedChangesValue = safeUnbox(viewModelHasUnsavedChangesX);
        if ((dirtyFlags & 0x34L) != 0) {
          if (viewModelHasUnsavedChangesValue) {
            dirtyFlags |= 0x80L;
          } else {
            dirtyFlags |= 0x40L;
          }
        }
        if ((dirtyFlags & 0x800L) != 0) {
          if (viewModelHasUnsavedChangesValue) {
            dirtyFlags |= 0x200L;
          } else {
            dirtyFlags |= 0x100L;
          }
        }


        // For example, unsaved changes true gives VISIBLE, while false, null or no model gives
        // GONE.
        dragShadowImageVisibility = viewModelHasUnsavedChangesValue ? View.VISIBLE : View.GONE;
      }
      if ((dirtyFlags & 0x38L) != 0) {

        if (viewModel != null) {
          viewModelBackgroundColor = viewModel.getBackgroundColor();
        }
        updateLiveDataRegistration(3, viewModelBackgroundColor);


        containerBackgroundColor = safeUnbox(viewModelBackgroundColor != null ? viewModelBackgroundColor.getValue() : null);

        // the toolbar uses a darker shade of the background colour
        toolbarBackgroundColor = ColorUtils.scaleColor(containerBackgroundColor, 0.8f);
      }
    }
    // Runs whenever editing mode is on, even if only 0x2 changed, because the toolbar then depends
    // on unsaved changes too. The value is re-read and slot 2 is re-registered here.
    if ((dirtyFlags & 0x800L) != 0) {

      if (viewModel != null) {
        viewModelHasUnsavedChanges = viewModel.getHasUnsavedChanges();
      }
      updateLiveDataRegistration(2, viewModelHasUnsavedChanges);


      if (viewModelHasUnsavedChanges != null) {
        viewModelHasUnsavedChangesX = viewModelHasUnsavedChanges.getValue();
      }
      viewModelHasUnsavedChangesValue = safeUnbox(viewModelHasUnsavedChangesX);
      if ((dirtyFlags & 0x34L) != 0) {
        if (viewModelHasUnsavedChangesValue) {
          dirtyFlags |= 0x80L;
        } else {
          dirtyFlags |= 0x40L;
        }
      }
      if ((dirtyFlags & 0x800L) != 0) {
        if (viewModelHasUnsavedChangesValue) {
          dirtyFlags |= 0x200L;
        } else {
          dirtyFlags |= 0x100L;
        }
      }


      // In editing mode, unsaved changes make the toolbar INVISIBLE, which keeps its space;
      // otherwise it is VISIBLE.
      editingToolbarVisibility = viewModelHasUnsavedChangesValue ? View.INVISIBLE : View.VISIBLE;
    }
    if ((dirtyFlags & 0x36L) != 0) {
      // Worked cases: editing off gives GONE, editing on with unsaved changes gives INVISIBLE, and
      // editing on with none gives VISIBLE.
      toolbarVisibility = viewModelEditingModeValue ? editingToolbarVisibility : View.GONE;
    }
    if ((dirtyFlags & 0x34L) != 0) {

      this.dragShadowImage.setVisibility(dragShadowImageVisibility);
    }
    if ((dirtyFlags & 0x38L) != 0) {
      // Both backgrounds are set together under 0x38, so the toolbar shade always comes from the
      // same container colour in one pass.
      ViewBindingAdapter.setBackground(this.containerLayout, Converters.convertColorToDrawable(containerBackgroundColor));
      ViewBindingAdapter.setBackground(this.toolbar, Converters.convertColorToDrawable(toolbarBackgroundColor));
    }
    if ((dirtyFlags & 0x36L) != 0) {


      this.toolbar.setVisibility(toolbarVisibility);
    }
    if ((dirtyFlags & 0x31L) != 0) {


      // A null deck name, from a missing model or an unset value, is passed straight to setTitle.
      this.toolbar.setTitle(viewModelDeckNamePreferenceX);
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
    // Slot numbers here must match the updateLiveDataRegistration calls in executeBindings; an
    // unknown slot returns false and requests no rebind.
    switch (localFieldId) {
      case 0:
        return onSettingsConfigChanged(
            (StringSetting) object, fieldId);
      case 1:
        return onToolbarVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
      case 2:
        return onDragShadowVisibleChanged((MutableLiveData<Boolean>) object,
            fieldId);
      case 3:
        return onSettingsChanged(
            (IntSetting) object, fieldId);
    }
    return false;
  }
}
