package com.valnovan.customer.ui.lock.unlock;

import a.b.c_2;

import com.valnovan.customer.data.repository.LockCarRepository;

import javax.a.a_2;

/**
 * Builds UnlockViewModel, taking a LockCarRepository from provider on every call.
 */
public final class UnlockViewModel_Factory implements c_2 {
    private final a_2<LockCarRepository> provider;

    public UnlockViewModel_Factory(a_2<LockCarRepository> provider) {
        this.provider = provider;
    }

    /**
     * Each call builds a new view model. Nothing is cached here.
     */
    public UnlockViewModel provideViewModel() {
        return new UnlockViewModel(this.provider.c());
    }

    @Override
    public Object c() {
        return provideViewModel();
    }

    public static c_2<UnlockViewModel> create(a_2<LockCarRepository> provider) {
        return new UnlockViewModel_Factory(provider);
    }
}
