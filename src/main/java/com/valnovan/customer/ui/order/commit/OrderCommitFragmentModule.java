/*
 * Contains only the OrderCommitFragment subcomponent, created through its nested abstract Builder.
 */
package com.valnovan.customer.ui.order.commit;

import dagger.android.AndroidInjector;

public abstract class OrderCommitFragmentModule {

    public interface OrderCommitFragmentSubcomponent extends AndroidInjector<OrderCommitFragment> {

        abstract class Builder extends
                AndroidInjector.Builder<OrderCommitFragment> {}
    }
}
