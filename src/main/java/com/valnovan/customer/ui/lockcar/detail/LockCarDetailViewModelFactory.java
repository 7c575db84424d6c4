package com.valnovan.customer.ui.lockcar.detail;

import a.b.c_2;

import com.valnovan.customer.data.repository.LockCarGpsRepository;
import com.valnovan.customer.data.repository.LockCarRepository;

import javax.a.a_2;

/**
 * Builds LockCarDetailViewModel from a car repository provider and a GPS repository provider.
 */
public final class LockCarDetailViewModelFactory implements c_2 {

  private final a_2<LockCarRepository> repositoryProvider;
  private final a_2<LockCarGpsRepository> gpsRepositoryProvider;

  public LockCarDetailViewModelFactory(a_2<LockCarRepository> repositoryProvider,
      a_2<LockCarGpsRepository> gpsRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gpsRepositoryProvider = gpsRepositoryProvider;
  }

  @Override
  public Object c() {
    return newInstance();
  }

  public static c_2<LockCarDetailViewModel> create(a_2<LockCarRepository> repositoryProvider,
      a_2<LockCarGpsRepository> gpsRepositoryProvider) {
    return new LockCarDetailViewModelFactory(repositoryProvider, gpsRepositoryProvider);
  }

  /**
   * Every call builds a new view model, reading both providers at that moment; create() also
   * returns a new factory each time.
   */
  public LockCarDetailViewModel newInstance() {
    return new LockCarDetailViewModel(repositoryProvider.c(), gpsRepositoryProvider.c());
  }
}
