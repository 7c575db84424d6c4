/*
 * Builds LockCarDetailViewModel from a LockCarRepository provider and a LockCarGpsRepository
 * provider. The class implements the raw Factory, so get returns Object, and newInstance is the
 * typed way to obtain the view model. create returns the same factory typed as
 * Factory<LockCarDetailViewModel>.
 */
package com.valnovan.customer.ui.lockcar.detail;

import com.valnovan.customer.data.repository.LockCarGpsRepository;
import com.valnovan.customer.data.repository.LockCarRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LockCarDetailViewModel_Factory implements Factory {

  private final Provider<LockCarRepository> repositoryProvider;
  private final Provider<LockCarGpsRepository> gpsRepositoryProvider;

  public LockCarDetailViewModel_Factory(Provider<LockCarRepository> repositoryProvider,
      Provider<LockCarGpsRepository> gpsRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gpsRepositoryProvider = gpsRepositoryProvider;
  }

  @Override
  public Object get() {
    return newInstance();
  }

  public static Factory<LockCarDetailViewModel> create(Provider<LockCarRepository> repositoryProvider,
      Provider<LockCarGpsRepository> gpsRepositoryProvider) {
    return new LockCarDetailViewModel_Factory(repositoryProvider, gpsRepositoryProvider);
  }

  /**
   * Each call asks the repository provider first, then the GPS provider, and builds a new view
   * model; no instance is reused.
   */
  public LockCarDetailViewModel newInstance() {
    return new LockCarDetailViewModel(repositoryProvider.get(), gpsRepositoryProvider.get());
  }
}
