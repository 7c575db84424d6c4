package com.valnovan.customer.ui.logistics.detail;

import dagger.android.AndroidInjector;

public abstract class LogisticsDetailFragmentModule {

    /**
     * Dagger injector for LogisticsDetailFragment, built through its nested Builder.
     */
    public interface LogisticsDetailFragmentSubcomponent extends AndroidInjector<LogisticsDetailFragment> {
        abstract class Builder extends AndroidInjector.Builder<LogisticsDetailFragment> {
        }
    }

}
