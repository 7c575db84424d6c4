/*
 * Copies the given OrderCommitNavigator into the activity's navigator field and does nothing more.
 */
package com.valnovan.customer.ui.order.commit;

public final class OrderCommitActivity_MembersInjector {

    public static void injectNavigator(OrderCommitActivity instance, OrderCommitNavigator navigator) {
        instance.navigator = navigator;
    }
}
