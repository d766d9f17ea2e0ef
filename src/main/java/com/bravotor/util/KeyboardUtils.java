/*
 * Static helpers that reach the system InputMethodManager through the given view's context to
 * hide, show or query the soft keyboard, doing nothing or returning false when the service is
 * unavailable.
 */
package com.bravotor.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    //隐藏键盘
    public static void hideKeyboard(View view) {
        InputMethodManager inputManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            // Uses the view's window token, so any attached view in that window can close the
            // keyboard.
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static boolean isShowKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // Reports InputMethodManager.isActive(), whether some view is active for input.
            return inputMethodManager.isActive();
        }
        return false;
    }

    public static void showKeyboard(View view) {
        // Show the keyboard for the given view
        InputMethodManager inputManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            // Passes the view itself as the input target, with no extra flags.
            inputManager.showSoftInput(view, 0);
        }
    }
}
