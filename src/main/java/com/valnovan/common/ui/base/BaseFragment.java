/*
 * Fragment base offering keyboard hiding, a progress dialog driven by a Status value, and a
 * connectivity check. The progress dialog is held in one field, so repeated LOADING updates show
 * at most one dialog, and any other status dismisses it.
 */
package com.valnovan.common.ui.base;

import android.app.ProgressDialog;
import android.arch.lifecycle.LifecycleObserver;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.inputmethod.InputMethodManager;

import com.valnovan.common.vo.Status;

public abstract class BaseFragment extends Fragment implements LifecycleObserver {
    private boolean loadingFlag = false;
    ProgressDialog progressDialog;

    protected void hideKeyboard(IBinder windowToken) {
        FragmentActivity activity = getActivity();
        // getActivity returns null while the fragment is detached; hiding is then skipped.
        if( activity != null ) {
            InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(windowToken, 0);
        }
    }

    public void updateStatus(Status status, String title, String msg) {
        if (status == Status.LOADING) {
            // A dialog that is already showing is reused, so the title and msg of later LOADING
            // calls are ignored.
            if (progressDialog == null || !progressDialog.isShowing()) {
                progressDialog = ProgressDialog.show(getActivity(), title, msg);
            }
        } else {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    protected boolean isNetworkAvailable() {
        // Unlike hideKeyboard, getActivity is not checked for null here, so call this only while
        // the fragment is attached.
        ConnectivityManager cm =
                (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }
}
