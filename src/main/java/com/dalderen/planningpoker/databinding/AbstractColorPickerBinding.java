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

/**
 * Exposes the colour picker views. The constructor accepts imageViewArrowRight but does not keep
 * it.
 */
public abstract class AbstractColorPickerBinding extends ViewDataBinding {

  public final ColorPanelView newColorPanel;

  public final ColorPanelView oldColorPanel;

  public final ColorPanelView previewColorPanel;

  public final ColorPickerView colorPicker;

  public final EditText hexEditText;

  public final EditText alphaEditText;

  public final LinearLayout bottomPreviewLayout;

  public final LinearLayout oldColorLayout;

  public final MaterialRadioButton rgbRadioButton;

  public final MaterialRadioButton hsvRadioButton;

  public final MaterialRadioButton hexRadioButton;

  public final TextView validationText;

  protected CardsViewModel viewModel;

  /**
   * Receives the click and text callbacks. The subclass reads it at event time, so it may be set
   * after binding. While it is null, events are dropped.
   */
  protected EditCardDialog colorHandler;

  protected AbstractColorPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ColorPanelView newColorPanel,
      ColorPanelView oldColorPanel,
      ColorPanelView previewColorPanel,
      ColorPickerView colorPicker,
      EditText hexEditText,
      EditText alphaEditText,
      ImageView imageViewArrowRight,
      LinearLayout bottomPreviewLayout,
      LinearLayout oldColorLayout,
      MaterialRadioButton rgbRadioButton,
      MaterialRadioButton hsvRadioButton,
      MaterialRadioButton hexRadioButton,
      TextView validationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newColorPanel = newColorPanel;
    this.oldColorPanel = oldColorPanel;
    this.previewColorPanel = previewColorPanel;
    this.colorPicker = colorPicker;
    this.hexEditText = hexEditText;
    this.alphaEditText = alphaEditText;
    this.bottomPreviewLayout = bottomPreviewLayout;
    this.oldColorLayout = oldColorLayout;
    this.rgbRadioButton = rgbRadioButton;
    this.hsvRadioButton = hsvRadioButton;
    this.hexRadioButton = hexRadioButton;
    this.validationText = validationText;
  }

  public abstract void setViewModel(CardsViewModel viewModel);

  public abstract void setColorHandler(EditCardDialog colorHandler);
}
