/*
 * SwipeRefreshLayout that can use a chosen child view, set through setScrollUpChild, to decide
 * whether a pull should start a refresh. Without a chosen child it uses the default target.
 */
package com.valnovan.common.ui.util;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;

/**
 * 下拉刷新布局，可指定一个子视图来判断能否向上滚动。
 */
public class ScrollChildSwipeRefreshLayout extends SwipeRefreshLayout {

    /**
     * When null, canChildScrollUp() falls back to the superclass; passing null to setScrollUpChild restores that.
     */
    private View scrollUpChild;

    public ScrollChildSwipeRefreshLayout(Context context) {
        super(context);
    }

    /**
     * Two-argument form used when the layout is inflated from XML.
     */
    public ScrollChildSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // 有指定子视图时，由它判断能否向上滚动
    @Override
    public boolean canChildScrollUp() {
        // Direction -1 tests upward scrolling. If the child can still scroll up, the pull scrolls
        // the child instead of refreshing.
        return scrollUpChild != null
                ? ViewCompat.canScrollVertically(scrollUpChild, -1)
                : super.canChildScrollUp();
    }

    public void setScrollUpChild(View view) {
        scrollUpChild = view;
    }
}
