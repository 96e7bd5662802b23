/*
 * Holds one static helper that hides the soft keyboard through the system input method service.
 */
package com.dalderen.planningpoker.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class KeyboardUtils {

    /**
     * No instances; the class only groups static methods.
     */
    private KeyboardUtils() {
    }

    /**
     * Hides the soft keyboard that the view's window shows.
     */
    public static void hideKeyboard(View view, Context context) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Only the view's window token is used, so any view attached to the window showing the
        // keyboard will do.
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
