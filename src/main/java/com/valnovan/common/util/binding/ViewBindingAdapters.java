package com.valnovan.common.util.binding;

import android.view.View;

/**
 * Shows a view when the value is true and removes it from the layout otherwise.
 */
public class ViewBindingAdapters {
    public static void showHide(View view, boolean show) {
        view.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public static void setVisible(View view, boolean visible) {
        showHide(view, visible);
    }

    public static void setActive(View view, boolean active) {
        showHide(view, active);
    }
}
