package com.valnovan.common.util;

import android.support.v4.a.i;
import android.support.v4.a.n;
import android.support.v4.a.t;

public class FragmentUtils {

    /**
     * Nothing is returned, so the caller has no handle on the transaction made from fm.
     */
    public static void addFragment(n fm, i fragment, int containerResId) {
        t ft = fm.a();
        ft.a(containerResId, fragment);
        ft.c();
    }

}
