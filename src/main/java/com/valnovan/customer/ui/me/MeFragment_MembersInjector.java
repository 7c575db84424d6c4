/*
 * Static setters that write MeFragment's viewModelFactory and user fields directly, so both fields
 * must be reachable from this package.
 */
package com.valnovan.customer.ui.me;

import android.arch.lifecycle.ViewModelProvider;

import com.valnovan.common.vo.User;

public final class MeFragment_MembersInjector {
  public static void injectViewModelFactory(MeFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectUser(MeFragment instance, User user) {
    instance.user = user;
  }
}
