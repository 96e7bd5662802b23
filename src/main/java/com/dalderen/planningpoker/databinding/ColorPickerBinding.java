/*
 * Keeps the edit form in step with two variables, the CardsViewModel and the EditCardDialog
 * handler. Setting either variable, a title change seen through observer slot 0, or invalidateAll
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings then clears the flags under the
 * lock, re-registers the title observer and writes the title into the field. Listeners are
 * attached only on the full-rebind bit. Each one calls back into this class with a fixed source
 * id, and that id selects the handler method.
 */
package com.dalderen.planningpoker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.jaredrummler.android.colorpicker.ColorPanelView;
import com.jaredrummler.android.colorpicker.ColorPickerView;
import com.dalderen.planningpoker.CardsViewModel;
import com.dalderen.planningpoker.R;
import com.dalderen.planningpoker.carddialogs.EditCardDialog;
import com.dalderen.planningpoker.g.a.ItemClickListener;
import com.dalderen.planningpoker.g.a.TextChangeListener;

/**
 * Binds the new card title to the title field both ways. It routes radio button, panel clicks and
 * hex text changes to the colour handler.
 */
public class ColorPickerBinding extends AbstractColorPickerBinding implements TextChangeListener.TextChangeCallback,
    ItemClickListener.ItemClickCallback {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Views found by id rather than by binding tag are stored at slots 8 to 13. Slots 0 to 7 hold
    // the views the layout binds, which the constructor untags.
    sViewsWithIds.put(R.id.color_picker_view, 8);
    sViewsWithIds.put(R.id.linearlayout_bottom_color_preview, 9);
    sViewsWithIds.put(R.id.color_panel_old, 10);
    sViewsWithIds.put(R.id.imageview_arrow_right, 11);
    sViewsWithIds.put(R.id.color_panel_new, 12);
    sViewsWithIds.put(R.id.textview_edit_card_validation, 13);
  }

  /**
   * Bits are 0x1 new card title, 0x2 view model, 0x4 colour handler and 0x8 full rebind. 0x4 lies
   * in no executeBindings mask, because the listeners read colorHandler only when they fire.
   */
  private long mDirtyFlags = -1;
  private final ScrollView scrollView;

  private final View.OnClickListener colorPreviewClickListener;
  private final View.OnClickListener coffeeClickListener;
  private final View.OnClickListener previewClickListener;
  private final View.OnClickListener infinityClickListener;
  private final View.OnClickListener customTitleClickListener;
  private final TextViewBindingAdapter.OnTextChanged hexTextChangedListener;
  private final InverseBindingListener titleTextWatcher;

  public ColorPickerBinding(DataBindingComponent bindingComponent,
      View root) {
    // 14 is the bindings array length, one slot for each index 0 to 13 cast below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private ColorPickerBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (ColorPanelView) bindings[12]
        , (ColorPanelView) bindings[10]
        , (ColorPanelView) bindings[6]
        , (ColorPickerView) bindings[8]
        , (EditText) bindings[1]
        , (EditText) bindings[7]
        , (ImageView) bindings[11]
        , (LinearLayout) bindings[9]
        , (LinearLayout) bindings[5]
        , (MaterialRadioButton) bindings[3]
        , (MaterialRadioButton) bindings[4]
        , (MaterialRadioButton) bindings[2]
        , (TextView) bindings[13]
    );
    // writes the edited text back into the view model's new card title
    this.titleTextWatcher = new InverseBindingListener() {
      @Override
      public void onChange() {
        // Reads the field's current text. If the view model or its title LiveData is missing, the
        // edit is not stored anywhere.
        String s = TextViewBindingAdapter.getTextString(edittextEditCardNewTitle);

        CardsViewModel viewModel = ColorPickerBinding.this.viewModel;

        if (viewModel != null) {
          MutableLiveData<String> newCardTitleData = viewModel.getNewCardTitle();

          if (newCardTitleData != null) {
            // This setValue notifies the slot 0 observer, which sets 0x1 and rebinds.
            // TextViewBindingAdapter.setText then finds the same text and leaves the field alone,
            // which ends the round trip.
            newCardTitleData.setValue(s);
          }
        }
      }
    };
    // Clears the tags that mapBindings used to find the bound views.
    this.colorPanelPreview.setTag(null);
    this.edittextEditCardNewTitle.setTag(null);
    this.edittextHex.setTag(null);
    this.linearlayoutColorPreview.setTag(null);
    this.scrollView = (ScrollView) bindings[0];
    this.scrollView.setTag(null);
    this.radiobuttonEditCardOptionCoffee.setTag(null);
    this.radiobuttonEditCardOptionInfinity.setTag(null);
    this.radiobuttonEditCardOptionCustom.setTag(null);
    setRootTag(root);
    // Source ids are matched in onViewClicked: 1 custom radio, 2 coffee radio, 3 infinity radio, 4
    // colour preview layout, 5 preview panel. Id 6 marks the hex text watcher.
    this.hexTextChangedListener = new TextChangeListener(this, 6);
    this.colorPreviewClickListener = new ItemClickListener(this, 4);
    this.coffeeClickListener = new ItemClickListener(this, 2);
    this.previewClickListener = new ItemClickListener(this, 5);
    this.infinityClickListener = new ItemClickListener(this, 3);
    this.customTitleClickListener = new ItemClickListener(this, 1);
    // Queues a pass with bit 0x8, the only bit that attaches the listeners built above.
    invalidateAll();
  }

  private boolean onNewCardTitleChanged(MutableLiveData<String> newCardTitle, int fieldId) {
    // Slot 0 is the view model's new card title. Only field id 0, the whole-value change, sets
    // 0x1.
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
    // 3 selects the view model and 1 selects the handler, matching the ids each setter notifies.
    if (3 == variableId) {
      setViewModel((CardsViewModel) variable);
    } else if (1 == variableId) {
      setColorHandler((EditCardDialog) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setColorHandler(EditCardDialog colorHandler) {
    this.colorHandler = colorHandler;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setViewModel(CardsViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      // 0x2 lies in mask 0xb, so a new model re-reads its title LiveData and moves the slot 0
      // observer.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assignment replaces pending bits with 0x8. That bit is also in mask 0xb, so a full pass
      // also rewrites the title.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public final void onViewClicked(int sourceId, View callbackArg_0) {
    // Ids come from the ItemClickListener constructors. Ids 4 and 5 both open the colour picker,
    // and an unknown id or a null handler does nothing.
    switch (sourceId) {
      case 1: {

        // Read into a local on each click, so the handler current at click time is the one used.
        EditCardDialog colorHandler = this.colorHandler;

        if (colorHandler != null) {

          colorHandler.selectCustomTitle();
        }
        break;
      }
      case 2: {

        EditCardDialog colorHandler = this.colorHandler;

        if (colorHandler != null) {

          colorHandler.selectCoffeeOption();
        }
        break;
      }
      case 3: {

        EditCardDialog colorHandler = this.colorHandler;

        if (colorHandler != null) {

          colorHandler.selectInfinityOption();
        }
        break;
      }
      case 4: {

        EditCardDialog colorHandler = this.colorHandler;

        if (colorHandler != null) {

          colorHandler.showColorPicker();
        }
        break;
      }
      case 5: {

        EditCardDialog colorHandler = this.colorHandler;

        if (colorHandler != null) {

          colorHandler.showColorPicker();
        }
        break;
      }
    }
  }

  @Override
  public final void onTextChangedAt(int sourceId, CharSequence callbackArg_0, int callbackArg_1,
      int callbackArg_2, int callbackArg_3) {

    // There is only one text source (id 6), so sourceId is not checked. The handler gets the new
    // text, and the start, before and count arguments are dropped.
    EditCardDialog colorHandler = this.colorHandler;

    if (colorHandler != null) {

      colorHandler.onHexChanged(callbackArg_0);
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    MutableLiveData<String> viewModelNewCardTitle = null;
    String viewModelNewCardTitleX = null;
    CardsViewModel viewModel = this.viewModel;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }

    // 0xb covers the title, view model and full-rebind bits, so a handler change (0x4) alone skips
    // this block.
    if ((dirtyFlags & 0xbL) != 0) {

      if (viewModel != null) {
        viewModelNewCardTitle = viewModel.getNewCardTitle();
      }
      // A null model registers null, which releases the observer on an earlier model's title.
      updateLiveDataRegistration(0, viewModelNewCardTitle);


      if (viewModelNewCardTitle != null) {
        viewModelNewCardTitleX = viewModelNewCardTitle.getValue();
      }
    }
    if ((dirtyFlags & 0x8L) != 0) {
      // Inside 0x8 only, so listeners are set once per full rebind rather than on every title
      // change.
      colorPanelPreview.setOnClickListener(previewClickListener);

      // The title field reports through the inverse listener. The hex field reports through the
      // on-text-changed callback.
      TextViewBindingAdapter.setTextWatcher(edittextEditCardNewTitle, null, null, null, titleTextWatcher);
      TextViewBindingAdapter.setTextWatcher(edittextHex, null, hexTextChangedListener, null, null);

      linearlayoutColorPreview.setOnClickListener(colorPreviewClickListener);
      radiobuttonEditCardOptionCoffee.setOnClickListener(coffeeClickListener);
      radiobuttonEditCardOptionInfinity.setOnClickListener(infinityClickListener);
      radiobuttonEditCardOptionCustom.setOnClickListener(customTitleClickListener);
    }
    if ((dirtyFlags & 0xbL) != 0) {

      // A missing view model or unset title passes null to the title field.
      TextViewBindingAdapter.setText(edittextEditCardNewTitle, viewModelNewCardTitleX);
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
        return onNewCardTitleChanged((MutableLiveData<String>) object, fieldId);
    }
    return false;
  }
}
