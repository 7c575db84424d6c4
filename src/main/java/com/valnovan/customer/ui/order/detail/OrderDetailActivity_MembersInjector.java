/*
 * Stores the given OrderNavigator into the activity's navigator field.
 */
package com.valnovan.customer.ui.order.detail;

public final class OrderDetailActivity_MembersInjector {
    public static void injectNavigator(OrderDetailActivity instance, OrderNavigator orderNavigator) {
        instance.navigator = orderNavigator;
    }
}
