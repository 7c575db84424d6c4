/*
 * The class implements the raw Factory, so get() is typed Object and only delegates to
 * newInstance; create hands back the same object as a Factory<LockCarViewModel> for typed callers.
 */
package com.valnovan.customer.ui.lockcar.list;

import com.valnovan.customer.data.repository.LockCarRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds LockCarViewModel from a repository provider; each newInstance call creates a new view
 * model.
 */
public final class LockCarViewModel_Factory implements Factory {

  private final Provider<LockCarRepository> repositoryProvider;

  public LockCarViewModel_Factory(Provider<LockCarRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Object get() {
    return newInstance();
  }

  public static Factory<LockCarViewModel> create(Provider<LockCarRepository> repositoryProvider) {
    return new LockCarViewModel_Factory(repositoryProvider);
  }

  public LockCarViewModel newInstance() {
    // The provider is read on every call, so each view model takes whatever repository the
    // provider returns at that moment.
    return new LockCarViewModel(repositoryProvider.get());
  }
}
