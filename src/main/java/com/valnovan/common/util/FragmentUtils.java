/*
 * Adds a fragment to a container view in its own transaction and commits it, which runs
 * asynchronously rather than immediately.
 */
package com.valnovan.common.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class FragmentUtils {

    public static void addFragment(FragmentManager fm, Fragment fragment, int containerResId) {
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(containerResId, fragment);
        ft.commit();
    }

}
