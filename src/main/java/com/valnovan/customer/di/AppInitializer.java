package com.valnovan.customer.di;

import com.valnovan.customer.CustomerApplication;

/**
 * Builds the application's component and injects the application with it.
 */
public final class AppInitializer {

    public static void init(CustomerApplication app) {
        CustomerComponent.builder().application(app).build().inject(app);
    }
}
