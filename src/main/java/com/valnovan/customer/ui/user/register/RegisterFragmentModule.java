package com.valnovan.customer.ui.user.register;

import a.a.b_2;

/**
 * Declares RegisterFragmentSubcomponent and its Builder, and nothing else.
 */
public abstract class RegisterFragmentModule {

    public interface RegisterFragmentSubcomponent extends b_2<RegisterFragment> {

        abstract class Builder extends b_2.a_2<RegisterFragment> {
        }
    }
}
