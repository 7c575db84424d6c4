/*
 * Dagger factory that wraps a provider of the class-to-provider map and yields ViewModelFactory
 * objects built over it; nothing is cached here, so any scoping must come from the caller.
 */
package com.valnovan.common.viewmodel;

import android.arch.lifecycle.ViewModel;

import java.util.Map;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Every get() builds a new ViewModelFactory over the map the provider holds at that moment.
 */
public final class ViewModelFactory_Factory implements Factory<ViewModelFactory> {

    private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

    public ViewModelFactory_Factory(
            Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
        this.creatorsProvider = creatorsProvider;
    }

    /**
     * Static entry point; it only wraps the provider and reads nothing from it yet.
     */
    public static Factory<ViewModelFactory> create(
            Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
        return new ViewModelFactory_Factory(creatorsProvider);
    }

    @Override
    public ViewModelFactory get() {
        return new ViewModelFactory(creatorsProvider.get());
    }
}
