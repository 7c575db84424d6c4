/*
 * Data-binding adapter that lets the android:onRefresh attribute on a SwipeRefreshLayout forward
 * each pull gesture to a RefreshListener.
 */
package com.valnovan.common.ui.util;

import android.databinding.BindingAdapter;
import android.support.v4.widget.SwipeRefreshLayout;

import com.valnovan.common.ui.util.callback.RefreshListener;

/**
 * 下拉刷新的绑定
 */
public class RefreshBindings {

    @BindingAdapter("android:onRefresh")
    public static void bindOnRefresh(SwipeRefreshLayout layout, RefreshListener listener) {
        // The layout keeps only this latest wrapper, so rebinding replaces the old listener.
        layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                listener.onRefresh();
            }
        });
    }
}
