/*
 * Builds a ResetViewModel on each get() from a UserRepository taken from the stored provider at
 * that call; create is the static entry that wraps a provider in a new factory.
 */
package com.valnovan.customer.ui.user.reset;

import com.valnovan.customer.data.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ResetViewModel. It lives in this package because the ViewModel constructor is
 * package-private.
 */
public final class ResetViewModel_Factory implements Factory<ResetViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public ResetViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ResetViewModel get() {
    // The repository is looked up per call, so the provider's scoping decides whether view models
    // share one.
    return new ResetViewModel(userRepositoryProvider.get());
  }

  public static Factory<ResetViewModel> create(Provider<UserRepository> userRepositoryProvider) {
    return new ResetViewModel_Factory(userRepositoryProvider);
  }
}
