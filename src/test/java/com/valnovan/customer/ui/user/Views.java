package com.valnovan.customer.ui.user;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Finds the visible view showing a text, for the buttons the bindings read by tag (their tags are
 * cleared once bound).
 */
public final class Views {
    public static View withText(View root, CharSequence text) {
        if (root instanceof TextView && text.toString().contentEquals(((TextView) root).getText())
                && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void click(View root, CharSequence text) {
        View view = withText(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        view.performClick();
    }
}
