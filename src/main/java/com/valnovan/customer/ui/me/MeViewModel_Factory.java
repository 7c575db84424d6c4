/*
 * Builds MeViewModel instances for Dagger. The three providers are stored at construction, and
 * each get() pulls one value from each, in the order MeViewModel's constructor takes them. create
 * is a static shorthand for the constructor.
 */
package com.valnovan.customer.ui.me;

import com.valnovan.customer.data.repository.AppVersionRepository;
import com.valnovan.customer.data.repository.PushRegRepository;
import com.valnovan.customer.data.repository.UserRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MeViewModel_Factory implements Factory<MeViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;
  /**
   * Despite its name, this field supplies a PushRegRepository, which is MeViewModel's second
   * argument.
   */
  private final Provider<PushRegRepository> sessionStoreProvider;
  private final Provider<AppVersionRepository> versionRepositoryProvider;

  public MeViewModel_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<PushRegRepository> sessionStoreProvider,
      Provider<AppVersionRepository> versionRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.versionRepositoryProvider = versionRepositoryProvider;
  }

  public static Factory<MeViewModel> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<PushRegRepository> sessionStoreProvider,
      Provider<AppVersionRepository> versionRepositoryProvider) {
    return new MeViewModel_Factory(userRepositoryProvider, sessionStoreProvider,
        versionRepositoryProvider);
  }

  @Override
  public MeViewModel get() {
    // Every call builds a new MeViewModel. A provider that isn't scoped hands each one its own new
    // repository.
    return new MeViewModel(userRepositoryProvider.get(), sessionStoreProvider.get(),
        versionRepositoryProvider.get());
  }
}
