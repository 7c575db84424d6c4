/*
 * Hosts the order commit flow. It reads the Order passed as the "order" intent extra and, on first
 * creation only, asks the navigator to show the price list; the toolbar's home button closes the
 * screen.
 */
package com.valnovan.customer.ui.order.commit;

import android.os.Bundle;
import android.view.MenuItem;

import com.valnovan.common.data.source.db.entity.Order;
import com.valnovan.common.ui.base.BaseInjectActivity;
import com.valnovan.customer.R;

/**
 * Hosts the price list and the commit form in one container; the navigator is set from outside
 * through OrderCommitActivity_MembersInjector.
 */
public class OrderCommitActivity extends BaseInjectActivity {

    OrderCommitNavigator navigator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        setupToolbar(R.id.toolbar);

        Order order = getIntent().getParcelableExtra("order");
        // After recreation the fragment manager restores the fragments already in the container,
        // so adding the price list again would stack a duplicate.
        if (savedInstanceState == null) {
            navigator.showPriceQuery(order);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

}
