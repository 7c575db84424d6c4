/*
 * Dialog that tells the user the phone number is not registered yet and offers a button to go and
 * register. The listener given to newInstance is held only in a field, and the register button
 * dismisses the dialog before it notifies that listener.
 */
package com.valnovan.common.ui.account.login;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.valnovan.common.AppResources;

public class UnregisteredDialog extends DialogFragment {
    private OnRegisterListener listener;

    public static UnregisteredDialog newInstance(OnRegisterListener listener) {
        UnregisteredDialog dialog = new UnregisteredDialog();
        // The listener is not stored in the arguments, so after the system recreates the fragment
        // this field is null and the null check in the button handler skips the callback.
        dialog.listener = listener;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        android.support.v7.app.AlertDialog.Builder builder =
                new android.support.v7.app.AlertDialog.Builder(getActivity(), AppResources.style.DarkAlertDialogStyle);
        // Only the register button reaches the listener; the cancel handler calls dismiss() and never
        // notifies it.
        builder.setMessage("该手机号尚未注册，点击前往注册")
                .setPositiveButton("注册", (d, w)-> {
                    dismiss();
                    if (listener != null) {
                        // which is the framework's button constant,
                        // DialogInterface.BUTTON_POSITIVE (-1) for this button.
                        listener.onSelect(w);
                    }
                })
                .setNegativeButton(android.R.string.cancel, (d, w) -> {
                    dismiss();
                });
        return builder.create();
    }

    public interface OnRegisterListener {
        void onSelect(int which);
    }
}
