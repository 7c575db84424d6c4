/*
 * Callback fired when a pull-to-refresh starts, as wired by RefreshBindings.
 */
package com.valnovan.common.ui.util.callback;

/**
 * 刷新时的回调函数
 */
public interface RefreshListener {
    void onRefresh();
}
