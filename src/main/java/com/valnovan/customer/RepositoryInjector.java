/*
 * Sets CustomerApplication's package-private userRepository field from outside, because the field
 * has no setter.
 */
package com.valnovan.customer;

import com.valnovan.customer.data.repository.UserRepository;

public final class RepositoryInjector {

    public static void injectRepository(CustomerApplication app, UserRepository userRepository) {
        app.userRepository = userRepository;
    }
}
