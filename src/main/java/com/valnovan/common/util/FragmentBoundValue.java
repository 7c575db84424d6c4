/*
 * Holds a value until a given fragment is destroyed, then clears it through a lifecycle callback
 * on that fragment's manager.
 */
package com.valnovan.common.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * 存储一个值，其生命周期受限于一个Fragment，所存储的值最终会设置为null.
 */
public class FragmentBoundValue<T> {

    private T value;

    public FragmentBoundValue(final Fragment fragment, T value) {
        // The fragment must already have a FragmentManager or this throws; the false flag below
        // watches only fragments that manager owns directly.
        final FragmentManager fragmentManager = fragment.getFragmentManager();
        fragmentManager.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
                if (f == fragment) {
                    FragmentBoundValue.this.value = null;
                    fragmentManager.unregisterFragmentLifecycleCallbacks(this);
                }
            }
        }, false);
        this.value = value;
    }

    public T getValue() {
        return value;
    }
}
