/*
 * Holds only the PriceQueryFragment subcomponent, whose abstract Builder produces its injector.
 */
package com.valnovan.customer.ui.order.commit;

import dagger.android.AndroidInjector;

public abstract class PriceQueryFragmentModule {

    public interface PriceQueryFragmentSubcomponent extends AndroidInjector<PriceQueryFragment> {

        abstract class Builder extends
                AndroidInjector.Builder<PriceQueryFragment> {}
    }
}
