package com.dalderen.planningpoker.carddialogs;

import android.content.DialogInterface;

// Cancel button listener: nothing to do, the dialog just closes.
final class RemoveDeckCancelListener implements DialogInterface.OnClickListener {
	/**
	 * One shared stateless instance. The AlertDialog closes itself after the click.
	 */
	public static final RemoveDeckCancelListener INSTANCE;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}

	static {
		RemoveDeckCancelListener listener = new RemoveDeckCancelListener();
		INSTANCE = listener;
	}
}
