/*
 * Callback pair that lets a screen route to login or to password recovery.
 */
package com.valnovan.common.ui.account.register;

public interface LoginActionCallback {
    void onLogin();
    void onForgotPassword();
}
