package com.valnovan.common.util;

import android.support.v4.a.i;
import android.support.v4.a.n;

/**
 * 存储一个值，其生命周期受限于一个Fragment，所存储的值最终会设置为null.
 */
public class FragmentBoundValue<T> {

    private T value;

    public FragmentBoundValue(final i fragment, T value) {
        // The fragment must already have a manager; a null one fails on the next line.
        final n fragmentManager = fragment.getFragmentManager();
        fragmentManager.a(new n.a_2() {
            @Override
            public void f(n fm, i f) {
                // Callbacks arrive for every fragment of this manager. Only the bound fragment
                // clears the value and hands this callback back to the manager.
                if (f == fragment) {
                    FragmentBoundValue.this.value = null;
                    fragmentManager.a(this);
                }
            }
        }, false);
        this.value = value;
    }

    public T getValue() {
        return value;
    }
}
