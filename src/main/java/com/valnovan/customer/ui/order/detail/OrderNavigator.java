/*
 * Swaps the order screens inside the activity's container view through its support fragment
 * manager.
 */
package com.valnovan.customer.ui.order.detail;

import android.support.v4.app.FragmentManager;

import com.valnovan.common.data.source.db.entity.Order;
import com.valnovan.customer.R;

public class OrderNavigator {
    private final int containerId;
    private final FragmentManager fragmentManager;

    public OrderNavigator(OrderDetailActivity activity) {
        this.containerId = R.id.container;
        this.fragmentManager = activity.getSupportFragmentManager();
    }

    /**
     * Replaces the current screen and adds the change to the back stack, so back returns to it.
     * commitAllowingStateLoss lets a click that arrives after the state is saved still commit, but
     * that change is then not saved.
     */
    public void showTrace(long orderId) {
        OrderTraceFragment fragment = OrderTraceFragment.newInstance(orderId);
        fragmentManager.beginTransaction()
                .replace(containerId, fragment, OrderTraceFragment.TAG)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    /**
     * Added without a back stack entry as the first screen. A plain commit throws if the
     * activity's state has already been saved.
     */
    public void showDetail(Order order) {
        OrderDetailFragment fragment = OrderDetailFragment.newInstance(order);
        fragmentManager.beginTransaction()
                .add(this.containerId, fragment, OrderDetailFragment.TAG)
                .commit();
    }

    public void showInsurance(long id) {
        OrderInsuranceFragment fragment = OrderInsuranceFragment.newInstance(id);
        fragmentManager.beginTransaction()
                .replace(containerId, fragment, OrderInsuranceFragment.TAG)
                .addToBackStack(null)
                .commitAllowingStateLoss();

    }
}
