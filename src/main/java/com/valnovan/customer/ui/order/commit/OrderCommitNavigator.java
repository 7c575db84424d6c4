/*
 * Swaps fragments inside the activity's container. The price list is added once as the first
 * screen without a back stack entry. Picking an offer replaces it with the commit form on the back
 * stack, so Back returns to the list.
 */
package com.valnovan.customer.ui.order.commit;

import android.support.v4.app.FragmentManager;

import com.valnovan.common.data.source.db.entity.Order;
import com.valnovan.customer.R;

public class OrderCommitNavigator {

    private final int containerId;

    private final FragmentManager fragmentManager;

    public OrderCommitNavigator(OrderCommitActivity activity) {
        this.containerId = R.id.container;
        this.fragmentManager = activity.getSupportFragmentManager();
    }

    public void showOrderCommit() {
        OrderCommitFragment fragment = OrderCommitFragment.newInstance();
        // commitAllowingStateLoss lets the switch run even after the activity has saved its state,
        // at the cost of the transaction possibly being lost on restore.
        fragmentManager.beginTransaction()
                .replace(containerId, fragment, OrderCommitFragment.TAG)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    public void showPriceQuery(Order order) {
        PriceQueryFragment fragment = PriceQueryFragment.newInstance(order);
        fragmentManager.beginTransaction()
                .add(containerId, fragment, PriceQueryFragment.TAG)
                .commit();
    }
}
