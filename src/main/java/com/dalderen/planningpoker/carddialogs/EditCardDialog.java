/*
 * Builds the add or edit card dialog, a form for the new card's title and background color backed
 * by the activity-scoped CardsViewModel. onCreateDialog binds the inflated layout to the view
 * model and to this dialog as color handler. It then seeds the picker, panels and title choice
 * from the view model's current values and builds an AlertDialog whose OK button saves the card.
 * The picker listener and onHexChanged keep the picker, hex field and view model in step, using
 * hexEditing so a color typed in the hex field is not written back over it. Instances come from
 * factory.newInstance, which stores the edit-mode flag.
 */
package com.dalderen.planningpoker.carddialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.jaredrummler.android.colorpicker.ColorPanelView;
import com.jaredrummler.android.colorpicker.ColorPickerView;
import com.dalderen.planningpoker.CardsViewModel;
import com.dalderen.planningpoker.R;
import com.dalderen.planningpoker.databinding.AbstractColorPickerBinding;
import com.dalderen.planningpoker.util.ColorUtils;
import com.dalderen.planningpoker.util.KeyboardUtils;

import java.util.HashMap;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * This [Dialog] shows a form to edit card's title and background color.
 */
public final class EditCardDialog extends AppCompatDialogFragment {
	private HashMap viewCache;
	/**
	 * Resolved from the hosting activity on first use, so this dialog gets the same CardsViewModel
	 * instance as other fragments of that activity. With no activity attached it throws.
	 */
	private final Lazy viewModel$delegate = LazyKt.lazy(new Function0<CardsViewModel>() {

		@Override
		public CardsViewModel invoke() {
			FragmentActivity activity = EditCardDialog.this.getActivity();
			if (activity != null) {
				CardsViewModel viewModel = ViewModelProviders.of(activity).get(CardsViewModel.class);
				if (viewModel != null) {
					return viewModel;
				}
			}

			throw this.<RuntimeException>rethrow(new Exception("Invalid Activity"));
		}

		// Throws the checked exception without declaring it.
		@SuppressWarnings("unchecked")
		private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
			throw (T) thrown;
		}
	});
	/**
	 * Inflated once, on first access, with no parent view, because an AlertDialog takes its
	 * content through setView rather than a container.
	 */
	private final Lazy binding$delegate = LazyKt.lazy(new Function0<AbstractColorPickerBinding>() {

		@Override
		public AbstractColorPickerBinding invoke() {
			LayoutInflater inflater = LayoutInflater.from(EditCardDialog.this.getContext());
			return (AbstractColorPickerBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_edit_card_dialog,
					null, false);
		}
	});
	// Set while the color comes from the hex field, so the picker does not rewrite that field.
	private boolean hexEditing;
	public static final EditCardDialog.Companion factory = new EditCardDialog.Companion();

	private final AbstractColorPickerBinding requireBinding() {
		return (AbstractColorPickerBinding) this.binding$delegate.getValue();
	}

	private final CardsViewModel requireViewModel() {
		return (CardsViewModel) this.viewModel$delegate.getValue();
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Bundle arguments = this.getArguments();
		boolean isEditing;
		// Without arguments the dialog opens in add mode.
		if (arguments != null) {
			isEditing = arguments.getBoolean("IS_EDIT_MODE");
		} else {
			isEditing = false;
		}

		AbstractColorPickerBinding binding = this.requireBinding();
		// The lifecycle owner lets the layout follow LiveData values from the view model, and the
		// color handler gives the layout this dialog's public handler methods.
		binding.setLifecycleOwner(this);
		binding = this.requireBinding();
		binding.setViewModel(this.requireViewModel());
		binding = this.requireBinding();
		binding.setColorHandler(this);
		RadioButton coffeeButton = this.requireBinding().radiobuttonEditCardOptionCoffee;
		Context context = this.getContext();
		Objects.requireNonNull(context);
		coffeeButton.setCompoundDrawablesWithIntrinsicBounds(null, null,
				AppCompatResources.getDrawable(context, R.drawable.all_coffee),
				null);
		// Each picker change updates the new-color panel, updates the hex field unless the change
		// started there, and stores the color in the view model. It then clears hexEditing so the
		// next picker change rewrites the hex field again.
		this.requireBinding().colorPickerView
				.setOnColorChangedListener(new ColorPickerView.OnColorChangedListener() {

					@Override
					public final void onColorChanged(int color) {
						ColorPanelView colorPanelNew = EditCardDialog.getBinding(EditCardDialog.this).colorPanelNew;
						colorPanelNew.setColor(color);
						if (!isHexEditing(EditCardDialog.this)) {
							EditCardDialog.getBinding(EditCardDialog.this).edittextHex
									.setText(ColorUtils.toHexString(color, false));
							EditText editText;
							// Hides the keyboard of whichever text field has focus, since the user
							// is now working with the picker.
							if (EditCardDialog.getBinding(EditCardDialog.this).edittextHex.hasFocus()) {
								editText = EditCardDialog.getBinding(EditCardDialog.this).edittextHex;
								KeyboardUtils.hideKeyboard(editText, EditCardDialog.this.getContext());
							}

							if (EditCardDialog.getBinding(EditCardDialog.this).edittextEditCardNewTitle.hasFocus()) {
								editText = EditCardDialog.getBinding(EditCardDialog.this).edittextEditCardNewTitle;
								KeyboardUtils.hideKeyboard(editText, EditCardDialog.this.getContext());
							}
						}

						EditCardDialog.getViewModel(EditCardDialog.this).getNewCardBackgroundColor()
								.setValue(color);
						setHexEditing(EditCardDialog.this, false);
					}
				});
		Object backgroundColor = this.requireViewModel().getNewCardBackgroundColor().getValue();
		// The view model must already hold a starting color; a null value stops here with an
		// exception.
		Objects.requireNonNull(backgroundColor);
		int colorValue = ((Number) backgroundColor).intValue();
		// Passing true fires the listener above, so the new panel, the hex field and the view
		// model all start from this color.
		this.requireBinding().colorPickerView.setColor(colorValue, true);
		// The old and preview panels keep the starting color for comparison.
		ColorPanelView colorPanel = this.requireBinding().colorPanelOld;
		colorPanel.setColor(colorValue);
		colorPanel = this.requireBinding().colorPanelPreview;
		colorPanel.setColor(colorValue);
		String cardTitle = (String) this.requireViewModel().getNewCardTitle().getValue();
		// A title equal to the coffee or infinity string checks that radio option. Any other
		// title, including an empty or null one, shows the custom title field.
		if (Objects.equals(cardTitle, this.getResources().getString(R.string.all_coffee))) {
			RadioButton optionCoffee = this.requireBinding().radiobuttonEditCardOptionCoffee;
			optionCoffee.setChecked(true);
		} else if (Objects.equals(cardTitle, this.getResources().getString(R.string.all_infinity))) {
			RadioButton optionInfinity = this.requireBinding().radiobuttonEditCardOptionInfinity;
			optionInfinity.setChecked(true);
		} else {
			EditText customTitle = this.requireBinding().edittextEditCardNewTitle;
			customTitle.setVisibility(View.VISIBLE);
		}

		Context dialogContext = this.getContext();
		Objects.requireNonNull(dialogContext);
		AlertDialog.Builder builder = new AlertDialog.Builder(dialogContext);
		binding = this.requireBinding();
		builder.setView(binding.getRoot());
		builder.setTitle(isEditing ? R.string.edit_card_dialog_title : R.string.add_card_dialog_title);
		builder.setPositiveButton(R.string.all_ok, new DialogInterface.OnClickListener() {
			@Override
			public final void onClick(DialogInterface dialogInterface, int which) {
				// Saving is left to the view model, which receives the edit-mode flag read above.
				EditCardDialog.getViewModel(EditCardDialog.this).saveCard(isEditing);
			}
		});
		builder.setNegativeButton(R.string.all_cancel, EditCardCancelListener.INSTANCE);
		// The dialog is created before the observer is registered so the observer can reach its
		// positive button.
		final AlertDialog dialog = builder.create();
		// The validation text is visible exactly when saving is disabled.
		this.requireViewModel().getSaveEnabled().observe(this, new Observer<Boolean>() {

			@Override
			public final void onChanged(Boolean enabled) {
				TextView text = getBinding(EditCardDialog.this).textviewEditCardValidation;
				text.setVisibility(enabled.booleanValue() ? View.GONE : View.VISIBLE);
				Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
				positiveButton.setEnabled(enabled.booleanValue());
			}
		});
		return dialog;
	}

	public void clearViewCache() {
		if (this.viewCache != null) {
			this.viewCache.clear();
		}

	}

	public final void selectCoffeeOption() {
		EditText customTitle = this.requireBinding().edittextEditCardNewTitle;
		// The field is hidden but keeps its space in the layout.
		customTitle.setVisibility(View.INVISIBLE);
		this.requireViewModel().getNewCardTitle().setValue(this.getResources().getString(R.string.all_coffee));
	}

	public final void onHexChanged(CharSequence text) {
		EditText hexText = this.requireBinding().edittextHex;
		if (hexText.isFocused()) {
			int color = ColorUtils.parseColor(text.toString());
			ColorPickerView colorPickerView = this.requireBinding().colorPickerView;
			// The equality check stops a loop. When the picker listener writes the picker's own
			// color into a focused hex field, the parsed color matches and nothing is set.
			if (color != colorPickerView.getColor()) {
				// The flag is set before setColor so the listener it triggers leaves the hex field
				// as the user typed it.
				this.hexEditing = true;
				colorPickerView.setColor(color, true);
			}
		}

	}

	public final void selectInfinityOption() {
		EditText customTitle = this.requireBinding().edittextEditCardNewTitle;
		customTitle.setVisibility(View.INVISIBLE);
		// Writes the infinity sign directly instead of reading the infinity string resource that
		// onCreateDialog compares against.
		this.requireViewModel().getNewCardTitle().setValue("\u221e");
	}

	public final void selectCustomTitle() {
		// Choosing a custom title starts from an empty title.
		this.requireViewModel().getNewCardTitle().setValue("");
		EditText customTitle = this.requireBinding().edittextEditCardNewTitle;
		customTitle.setVisibility(View.VISIBLE);
	}

	public final void showColorPicker() {
		// Swaps the compact preview row for the full picker and its bottom preview row.
		LinearLayout layout = this.requireBinding().linearlayoutColorPreview;
		layout.setVisibility(View.GONE);
		View colorPickerView = this.requireBinding().colorPickerView;
		colorPickerView.setVisibility(View.VISIBLE);
		layout = this.requireBinding().linearlayoutBottomColorPreview;
		layout.setVisibility(View.VISIBLE);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		this.clearViewCache();
	}

	/**
	 * These static accessors let the anonymous listeners above reach the private binding, the view
	 * model and the hexEditing flag.
	 */
	public static final AbstractColorPickerBinding getBinding(EditCardDialog dialog) {
		return dialog.requireBinding();
	}

	public static final CardsViewModel getViewModel(EditCardDialog dialog) {
		return dialog.requireViewModel();
	}

	public static final boolean isHexEditing(EditCardDialog dialog) {
		return dialog.hexEditing;
	}

	public static final void setHexEditing(EditCardDialog dialog, boolean hexEditing) {
		dialog.hexEditing = hexEditing;
	}

	public static final class Companion {

		private Companion() {
		}

		/**
		 * The edit-mode flag travels in the arguments bundle. The framework keeps that bundle when
		 * it recreates the fragment, so onCreateDialog can read the flag again.
		 */
		public final EditCardDialog newInstance(boolean isEditing) {
			EditCardDialog dialog = new EditCardDialog();
			Bundle arguments = new Bundle(1);
			arguments.putBoolean("IS_EDIT_MODE", isEditing);
			dialog.setArguments(arguments);
			return dialog;
		}
	}
}
