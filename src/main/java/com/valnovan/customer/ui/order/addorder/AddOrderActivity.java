/*
 * Hosts the add-order screen: sets up the toolbar with a close icon as its home indicator and
 * places an AddOrderFragment into contentFrame.
 */
package com.valnovan.customer.ui.order.addorder;

import android.os.Bundle;

import com.valnovan.common.ui.base.BaseInjectActivity;
import com.valnovan.common.util.FragmentUtils;
import com.valnovan.customer.R;

/**
 * 包含添加订单Fragment的Activity
 */
public class AddOrderActivity extends BaseInjectActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addorder);
        setupToolbar(R.id.toolbar);
        setHomeIndicator(R.drawable.ic_close_24dp);
        AddOrderFragment addOrderFragment =
                (AddOrderFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        // Only adds a fragment when contentFrame has none, so after the activity is recreated the
        // restored fragment is reused instead of a second copy being added.
        if (addOrderFragment == null) {
            // Create the fragment
            addOrderFragment = AddOrderFragment.newInstance();
            FragmentUtils.addFragment(getSupportFragmentManager(), addOrderFragment,
                    R.id.contentFrame);
        }
    }
}
