/*
 * Builds a confirmation dialog for deleting the current deck. Its title is formatted with the deck
 * name taken from the activity-scoped CardsViewModel, OK calls deleteDeck on that view model, and
 * Cancel just closes. The view model is resolved lazily, so it is looked up only when
 * onCreateDialog formats the title or when OK is pressed.
 */
package com.dalderen.planningpoker.carddialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.dalderen.planningpoker.CardsViewModel;
import com.dalderen.planningpoker.R;

import java.util.HashMap;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * This [Dialog] asks for user approval to remove the current deck.
 */
public final class RemoveDeckDialog extends AppCompatDialogFragment {
	private HashMap viewCache;
	/**
	 * Looked up from the hosting activity rather than this fragment, so it is the same instance
	 * that the activity's other fragments get. It throws when no activity is attached.
	 */
	private final Lazy viewModel$delegate = LazyKt.lazy(new Function0<CardsViewModel>() {

		@Override
		public CardsViewModel invoke() {
			FragmentActivity activity = RemoveDeckDialog.this.getActivity();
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

	private final CardsViewModel requireViewModel() {
		return (CardsViewModel) this.viewModel$delegate.getValue();
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Context context = this.getContext();
		// The builder needs a context; without one this throws before any dialog is built.
		Objects.requireNonNull(context);
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		Context titleContext = this.getContext();
		String title;
		if (titleContext != null) {
			Resources resources = titleContext.getResources();
			if (resources != null) {
				// The current deck name is passed as the format argument of the title string.
				title = resources.getString(R.string.remove_deck_dialog_title,
						requireViewModel().getDeckNamePreference().getValue());
				builder.setTitle(title);
				builder.setPositiveButton(R.string.all_ok,
						new DialogInterface.OnClickListener() {

							@Override
							public final void onClick(DialogInterface dialogInterface, int which) {
								// The deletion itself is left to the view model's deleteDeck.
								getViewModel(RemoveDeckDialog.this).deleteDeck();
							}
						});
				// Cancel uses a shared listener that does nothing, so the dialog simply closes.
				builder.setNegativeButton(R.string.all_cancel, RemoveDeckCancelListener.INSTANCE);
				return builder.create();
			}
		}

		// Fallback when no resources are reachable: the same buttons, but no title.
		title = null;
		builder.setTitle(title);
		builder.setPositiveButton(R.string.all_ok,
				new DialogInterface.OnClickListener() {

					@Override
					public final void onClick(DialogInterface dialogInterface, int which) {
						getViewModel(RemoveDeckDialog.this).deleteDeck();
					}
				});
		builder.setNegativeButton(R.string.all_cancel, RemoveDeckCancelListener.INSTANCE);
		return builder.create();
	}

	public void clearViewCache() {
		if (this.viewCache != null) {
			this.viewCache.clear();
		}

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		this.clearViewCache();
	}

	public static final CardsViewModel getViewModel(RemoveDeckDialog dialog) {
		return dialog.requireViewModel();
	}
}
