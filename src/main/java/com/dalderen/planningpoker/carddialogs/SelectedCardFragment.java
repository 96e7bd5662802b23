/*
 * Shows the front of the selected card. onCreateView inflates the card layout, binds it to the
 * activity-scoped CardsViewModel and returns its root. All card content on screen comes from the
 * binding, so changes to the card go through the view model rather than this fragment.
 */
package com.dalderen.planningpoker.carddialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.dalderen.planningpoker.CardsViewModel;
import com.dalderen.planningpoker.R;
import com.dalderen.planningpoker.databinding.FragmentSelectedCardBinding;
import com.dalderen.planningpoker.util.AnimatedFragment;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * This [Fragment] shows the selected card.
 */
public final class SelectedCardFragment extends AnimatedFragment {
	private HashMap viewCache;
	/**
	 * Looked up from the activity on first access, so when both are hosted by the same activity
	 * this fragment and the card back share one view model instance. A missing activity throws.
	 */
	private final Lazy viewModel$delegate = LazyKt.lazy(new Function0<CardsViewModel>() {

		@Override
		public CardsViewModel invoke() {
			FragmentActivity activity = SelectedCardFragment.this.getActivity();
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
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view is inflated against the container but not attached to it, since the fragment
		// manager adds the returned root itself.
		FragmentSelectedCardBinding binding = (FragmentSelectedCardBinding) DataBindingUtil.inflate(inflater,
				R.layout.fragment_selected_card, container, false);
		// The lifecycle owner must be set so that bound LiveData values refresh the view.
		binding.setLifecycleOwner(this);
		binding.setViewModel(this.requireViewModel());
		return binding.getRoot();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		this.clearViewCache();
	}

	@Override
	public void clearViewCache() {
		if (this.viewCache != null) {
			this.viewCache.clear();
		}

	}
}
