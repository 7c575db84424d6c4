package com.valnovan.customer.ui.lock.lock;

import a.b.c_2;

import com.valnovan.customer.data.repository.LockRepository;

import javax.a.a_2;

/**
 * Builds LockViewModel, taking a LockRepository from provider on every call.
 */
public final class LockViewModel_Factory implements c_2 {
    private final a_2<LockRepository> provider;

    public LockViewModel_Factory(a_2<LockRepository> provider) {
        this.provider = provider;
    }

    /**
     * Each call builds a new view model. Nothing is cached here.
     */
    public LockViewModel provideViewModel() {
        return new LockViewModel(this.provider.c());
    }

    @Override
    public Object c() {
        return provideViewModel();
    }

    public static c_2<LockViewModel> create(a_2<LockRepository> provider) {
        return new LockViewModel_Factory(provider);
    }
}
