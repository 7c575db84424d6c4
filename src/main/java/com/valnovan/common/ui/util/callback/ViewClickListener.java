/*
 * Single-method callback that receives the clicked View, so it can be used as a lambda.
 */
package com.valnovan.common.ui.util.callback;

import android.view.View;

public interface ViewClickListener {
    void onViewClick(View view);
}
