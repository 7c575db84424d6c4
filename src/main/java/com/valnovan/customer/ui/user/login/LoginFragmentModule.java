package com.valnovan.customer.ui.user.login;

import a.a.b_2;

/**
 * Declares LoginFragmentSubcomponent and its Builder, and nothing else.
 */
public abstract class LoginFragmentModule {

    public interface LoginFragmentSubcomponent extends b_2<LoginFragment> {

        abstract class Builder extends b_2.a_2<LoginFragment> {
        }
    }
}
