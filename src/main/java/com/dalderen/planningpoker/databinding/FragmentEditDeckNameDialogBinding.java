/*
 * Keeps an EditText and the view model's new deck name LiveData in sync both ways. Setting the
 * view model, a change in the observed LiveData or invalidateAll each set dirty bits and ask for a
 * rebind; executeBindings later takes and clears the bits under the lock, re-registers the
 * LiveData in slot 0 and writes its value into the field. Edits flow back through the watcher,
 * which sets the LiveData, which marks bit 0x1 and brings the next rebind.
 */
package com.dalderen.planningpoker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.dalderen.planningpoker.CardsViewModel;
import com.dalderen.planningpoker.R;

/**
 * Binds the deck name field to the view model's new deck name both ways.
 */
public class FragmentEditDeckNameDialogBinding extends AbstractInputBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views that have an id but no expression; the validation text is found at bindings index 2 and
   * handed to the superclass.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.textview_edit_deck_validation, 2);
  }

  /**
   * Bits: 0x1 new deck name, 0x2 new view model, 0x4 full rebind.
   */
  private long mDirtyFlags = -1;
  private final LinearLayout containerLayout;
  private final InverseBindingListener deckNameTextWatcher;

  public FragmentEditDeckNameDialogBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings collects 3 views: index 0 the root container, 1 the edit text, 2 the validation
    // text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentEditDeckNameDialogBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observed LiveData slot. Slot 0 is the view model's new deck name.
    super(bindingComponent, root, 1
        , (EditText) bindings[1]
        , (TextView) bindings[2]
    );
    // writes the edited text back into the view model's new deck name
    this.deckNameTextWatcher = new InverseBindingListener() {
      @Override
      public void onChange() {
        // The model is read at change time, so edits reach whichever model is set then; with none
        // they are dropped.
        CardsViewModel viewModel = FragmentEditDeckNameDialogBinding.this.viewModel;
        if (viewModel != null) {
          viewModel.getNewDeckName().setValue(TextViewBindingAdapter.getTextString(inputEditText));
        }
      }
    };
    this.containerLayout = (LinearLayout) bindings[0];
    // The binding tags in the layout have served mapBindings and are cleared.
    this.containerLayout.setTag(null);
    this.inputEditText.setTag(null);
    setRootTag(root);
    // Starts at 0x4, so the first executeBindings attaches the watcher and writes the text.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Id 3 is the view model; any other id is refused and reported with false.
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
    // Tells listeners of the binding itself that the view model changed, before the rebind is
    // scheduled.
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigned rather than merged, since 0x4 already rebinds everything the other bits cover.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    MutableLiveData<String> viewModelNewDeckName = null;
    String viewModelNewDeckNameValue = null;
    CardsViewModel viewModel = this.viewModel;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      // Bits are taken and cleared under the lock, so changes that arrive during this pass mark
      // the next pass and are not lost.
      this.mDirtyFlags = 0;
    }

    if ((dirtyFlags & 0x7L) != 0) {
      if (viewModel != null) {
        viewModelNewDeckName = viewModel.getNewDeckName();
      }
      // A new LiveData replaces the one observed in slot 0; null, with no model, drops the
      // registration.
      updateLiveDataRegistration(0, viewModelNewDeckName);

      if (viewModelNewDeckName != null) {
        viewModelNewDeckNameValue = viewModelNewDeckName.getValue();
      }
    }
    // The watcher is fixed for the binding's lifetime, so it is attached on the full rebind only.
    if ((dirtyFlags & 0x4L) != 0) {
      // Example: a new model and a LiveData change before the next frame leave 0x3; 0x3 & 0x7
      // rewrites the text, while 0x3 & 0x4 is 0, so the watcher is not attached twice.
      TextViewBindingAdapter.setTextWatcher(inputEditText, null, null, null, deckNameTextWatcher);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // setText skips unchanged text, so the value written back by the watcher does not loop.
      TextViewBindingAdapter.setText(inputEditText, viewModelNewDeckNameValue);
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
    // Only slot 0 with field id 0, the whole-value change LiveData reports, marks 0x1; returning
    // true asks for a rebind.
    if (localFieldId == 0 && fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
}
