/*
 * Dagger factory for UserViewModel. Each get() goes through newViewModel, which pulls a
 * UserRepository from the provider and builds a new view model, so nothing is cached here and
 * every call yields a separate instance.
 */
package com.valnovan.customer.viewmodel;

import dagger.internal.Factory;

import com.valnovan.customer.data.repository.UserRepository;

import javax.inject.Provider;

public final class UserViewModel_Factory implements Factory<UserViewModel> {
  private final Provider<UserRepository> repositoryProvider;

  public UserViewModel_Factory(Provider<UserRepository> repositoryProvider) {  
    this.repositoryProvider = repositoryProvider;
  }

  public static Factory<UserViewModel> create(Provider<UserRepository> repositoryProvider) {  
    return new UserViewModel_Factory(repositoryProvider);
  }

  /**
   * Proxies to {@link UserViewModel }.
   */
  public UserViewModel newViewModel() {  
    // The provider is asked again on every construction.
    return new UserViewModel(repositoryProvider.get());
  }

  @Override
  public UserViewModel get() {  
    return newViewModel();
  }
}
