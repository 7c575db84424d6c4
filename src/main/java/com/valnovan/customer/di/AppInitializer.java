package com.valnovan.customer.di;

import com.valnovan.customer.CustomerApplication;

/**
 * Builds the application's component and injects the application with it.
 */
public final class AppInitializer {

    public static AppComponent init(CustomerApplication app) {
        AppComponent component = CustomerComponent.builder().application(app).build();
        component.inject(app);
        return component;
    }
}
