/*
 * Holds the card edit form's views and the two variables its layout binds: the CardsViewModel and
 * an EditCardDialog that handles colour and option events. The views are a colour picker with old,
 * new and preview panels, a hex field, a title field, three radio options and a validation label.
 * ColorPickerBinding passes the views in and implements both setters, each of which stores the
 * value and requests a rebind.
 */
package com.dalderen.planningpoker.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.jaredrummler.android.colorpicker.ColorPanelView;
import com.jaredrummler.android.colorpicker.ColorPickerView;
import com.dalderen.planningpoker.CardsViewModel;
import com.dalderen.planningpoker.carddialogs.EditCardDialog;

public abstract class AbstractColorPickerBinding extends ViewDataBinding {

  public final ColorPanelView colorPanelNew;

  public final ColorPanelView colorPanelOld;

  public final ColorPanelView colorPanelPreview;

  public final ColorPickerView colorPickerView;

  public final EditText edittextEditCardNewTitle;

  public final EditText edittextHex;

  public final LinearLayout linearlayoutBottomColorPreview;

  public final LinearLayout linearlayoutColorPreview;

  public final MaterialRadioButton radiobuttonEditCardOptionCoffee;

  public final MaterialRadioButton radiobuttonEditCardOptionInfinity;

  public final MaterialRadioButton radiobuttonEditCardOptionCustom;

  public final TextView textviewEditCardValidation;

  protected CardsViewModel viewModel;

  /**
   * ColorPickerBinding forwards the radio, panel and hex text events to this handler; while it is
   * null those events do nothing.
   */
  protected EditCardDialog colorHandler;

  /**
   * Parameter order must match the casts in ColorPickerBinding's constructor, which takes each
   * view from the mapBindings array by index.
   */
  protected AbstractColorPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ColorPanelView newColorPanel,
      ColorPanelView oldColorPanel,
      ColorPanelView previewColorPanel,
      ColorPickerView colorPicker,
      EditText edittextEditCardNewTitle,
      EditText edittextHex,
      ImageView imageViewArrowRight,
      LinearLayout bottomPreviewLayout,
      LinearLayout linearlayoutColorPreview,
      MaterialRadioButton radiobuttonEditCardOptionCoffee,
      MaterialRadioButton radiobuttonEditCardOptionInfinity,
      MaterialRadioButton radiobuttonEditCardOptionCustom,
      TextView validationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorPanelNew = newColorPanel;
    this.colorPanelOld = oldColorPanel;
    this.colorPanelPreview = previewColorPanel;
    this.colorPickerView = colorPicker;
    this.edittextEditCardNewTitle = edittextEditCardNewTitle;
    this.edittextHex = edittextHex;
    this.linearlayoutBottomColorPreview = bottomPreviewLayout;
    this.linearlayoutColorPreview = linearlayoutColorPreview;
    this.radiobuttonEditCardOptionCoffee = radiobuttonEditCardOptionCoffee;
    this.radiobuttonEditCardOptionInfinity = radiobuttonEditCardOptionInfinity;
    this.radiobuttonEditCardOptionCustom = radiobuttonEditCardOptionCustom;
    this.textviewEditCardValidation = validationText;
  }

  public abstract void setViewModel(CardsViewModel viewModel);

  /**
   * ColorPickerBinding reads this field when each event fires, so replacing it redirects the next
   * click without re-attaching listeners.
   */
  public abstract void setColorHandler(EditCardDialog colorHandler);
}
