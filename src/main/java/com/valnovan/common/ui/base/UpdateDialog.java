/*
 * Dialog that announces a new version with its release note and offers an immediate download. The
 * version name and note travel in the fragment arguments, so they survive recreation, while the
 * listener lives only in a field and is null after the system rebuilds the fragment.
 */
package com.valnovan.common.ui.base;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.valnovan.common.AppResources;

public class UpdateDialog extends DialogFragment {
    private OnUpdateListener listener;

    public static UpdateDialog newInstance(String versionName, String releaseNote, OnUpdateListener listener) {
        UpdateDialog dialog = new UpdateDialog();
        dialog.listener = listener;
        Bundle bundle = new Bundle();
        bundle.putString("versionName", versionName);
        bundle.putString("releaseNote", releaseNote);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Requires creation through newInstance, which stored these values under the same keys;
        // otherwise getArguments returns null.
        String versionName = getArguments().getString("versionName");
        String releaseNote = getArguments().getString("releaseNote");

        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity(),
                AppResources.style.DarkAlertDialogStyle);
        // The title shows the version prefixed with v. The second button only calls dismiss() and never
        // notifies the listener.
        builder.setTitle("检测到新版本(v" + versionName + ")").setMessage(releaseNote)
                .setPositiveButton("立即下载", (d, w)-> {
                    dismiss();
                    if (listener != null) {
                        // Receives DialogInterface.BUTTON_POSITIVE (-1) as which.
                        listener.onDownload(w);
                    }
                })
                .setNegativeButton("稍后再说", (d, w)-> dismiss());
        return builder.create();
    }

    public interface OnUpdateListener {
        void onDownload(int which);
    }
}
