/*
 * No-argument callback run when the user asks to retry an action.
 */
package com.valnovan.common.ui.util.callback;

/**
 * 重试时的回调函数
 */
public interface RetryListener {
    void retry();
}
