/*
 * Dialog telling the user that the number is already registered, offering login or password
 * recovery. Both buttons dismiss the dialog and then pass their button index to the single
 * listener from newInstance.
 */
package com.valnovan.common.ui.account.register;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.valnovan.common.AppResources;

public class AlreadyRegisteredDialog extends DialogFragment {
    private OnActionListener listener;

    public static AlreadyRegisteredDialog newInstance(OnActionListener listener) {
        AlreadyRegisteredDialog dialog = new AlreadyRegisteredDialog();
        dialog.listener = listener;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        android.support.v7.app.AlertDialog.Builder builder =
                new android.support.v7.app.AlertDialog.Builder(getActivity(), AppResources.style.DarkAlertDialogStyle);
        builder.setMessage("该手机号已经注册，请直接登录，或者找回密码")
                .setPositiveButton("登录", (d, w)-> {
                    dismiss();
                    // The login button passes DialogInterface.BUTTON_POSITIVE (-1).
                    if (listener != null) listener.onSelect(w);
                })
                .setNegativeButton("忘记密码？", (d, w)-> {
                    dismiss();
                    // The password button passes BUTTON_NEGATIVE (-2), so the listener tells the
                    // two actions apart only by this value.
                    if (listener != null) listener.onSelect(w);
                });
        return builder.create();
    }

    public interface OnActionListener {
        void onSelect(int which);
    }
}
