/*
 * Declares the Dagger subcomponent whose builder creates injectors for LogisticsFragment.
 */
package com.valnovan.customer.ui.logistics.list;

import dagger.android.AndroidInjector;

public abstract class LogisticsFragmentModule {

    public interface LogisticsFragmentSubcomponent extends AndroidInjector<LogisticsFragment> {
        abstract class Builder extends AndroidInjector.Builder<LogisticsFragment> {
        }
    }

}
