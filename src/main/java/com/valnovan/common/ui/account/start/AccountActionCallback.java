/*
 * Callbacks that let a screen route to login, registration or password recovery.
 */
package com.valnovan.common.ui.account.start;

public interface AccountActionCallback {
    void onLogin();
    void onRegister();
    void onForgotPassword();
}
