package com.valnovan.common.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.valnovan.common.AppResources;

public class StoragePermissionDialog extends DialogFragment {
    private OnConfirmListener listener;

    public static StoragePermissionDialog newInstance(OnConfirmListener listener) {
        StoragePermissionDialog dialog = new StoragePermissionDialog();
        dialog.listener = listener;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        android.support.v7.app.AlertDialog.Builder builder =
                new android.support.v7.app.AlertDialog.Builder(getActivity(),
                        AppResources.style.DarkAlertDialogStyle);
        // Shows the storage permission text with a single button. That button calls dismiss() and then
        // passes its index to the listener, if one is set.
        builder.setMessage(AppResources.string.permission_storage)
                .setPositiveButton("确定", (d, w)-> {
                    dismiss();
                    if (listener != null) {
                        listener.onConfirm(w);
                    }
                });
        return builder.create();
    }

    public interface OnConfirmListener {
        void onConfirm(int which);
    }
}
