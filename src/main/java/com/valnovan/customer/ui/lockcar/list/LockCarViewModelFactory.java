package com.valnovan.customer.ui.lockcar.list;

import a.b.c_2;

import com.valnovan.customer.data.repository.LockCarRepository;

import javax.a.a_2;

/**
 * Builds LockCarViewModel from a repository provider; each newInstance call creates a new view
 * model.
 */
public final class LockCarViewModelFactory implements c_2 {

  private final a_2<LockCarRepository> repositoryProvider;

  public LockCarViewModelFactory(a_2<LockCarRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Object c() {
    return newInstance();
  }

  public static c_2<LockCarViewModel> create(a_2<LockCarRepository> repositoryProvider) {
    return new LockCarViewModelFactory(repositoryProvider);
  }

  public LockCarViewModel newInstance() {
    return new LockCarViewModel(repositoryProvider.c());
  }
}
