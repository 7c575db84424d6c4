package com.valnovan.customer.viewmodel;

import dagger.internal.Factory;

import com.valnovan.customer.data.repository.UserRepository;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new VerifyCodeViewModel on every get(). It pulls a UserRepository
 * from the provider each time. It can reach the package-private constructor because it sits in the
 * same package.
 */
public final class VerifyCodeViewModel_Factory implements Factory<VerifyCodeViewModel> {
  private final Provider<UserRepository> repositoryProvider;

  public VerifyCodeViewModel_Factory(Provider<UserRepository> repositoryProvider) {  
    this.repositoryProvider = repositoryProvider;
  }

  public static Factory<VerifyCodeViewModel> create(Provider<UserRepository> repositoryProvider) {  
    return new VerifyCodeViewModel_Factory(repositoryProvider);
  }

  /**
   * Proxies to {@link VerifyCodeViewModel }.
   */
  public VerifyCodeViewModel newViewModel() {  
    return new VerifyCodeViewModel(repositoryProvider.get());
  }

  @Override
  public VerifyCodeViewModel get() {  
    return newViewModel();
  }
}
