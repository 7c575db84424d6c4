/*
 * Dialog that lists the entries of the select_photo array and reports the tapped entry's index to
 * the listener.
 */
package com.valnovan.common.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.valnovan.common.AppResources;

public class SelectPhotoDialog extends DialogFragment {
    private OnSelectListener listener;

    public static SelectPhotoDialog newInstance(OnSelectListener listener) {
        SelectPhotoDialog dialog = new SelectPhotoDialog();
        dialog.listener = listener;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity());
        // For list items, w is the zero-based position rather than a negative button constant, and
        // tapping an item also closes the dialog.
        builder.setItems(AppResources.array.select_photo, (d, w) -> {
            if (listener != null) {
                listener.onSelect(w);
            }
        });
        return builder.create();
    }

    public interface OnSelectListener {
        void onSelect(int which);
    }
}
