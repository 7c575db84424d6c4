/*
 * Hosts the order detail screens in a single container, taking the order from the launching
 * intent's "order" extra and handing it to the navigator to show first.
 */
package com.valnovan.customer.ui.order.detail;

import android.os.Bundle;

import com.valnovan.common.data.source.db.entity.Order;
import com.valnovan.common.ui.base.BaseInjectActivity;
import com.valnovan.customer.R;

public class OrderDetailActivity extends BaseInjectActivity {
    OrderNavigator navigator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        setupToolbar(R.id.toolbar);
        Order order = getIntent().getParcelableExtra("order");
        // On recreation the fragment manager restores the shown fragment by itself.
        if (savedInstanceState == null) {
            navigator.showDetail(order);
        }
    }
}
