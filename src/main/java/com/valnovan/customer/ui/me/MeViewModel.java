/*
 * Exposes the current user and the server's app version as LiveData driven by two trigger
 * LiveData. requestUser and requestVersion set a trigger, and Transformations.switchMap swaps in
 * the repository LiveData for that value, dropping the previous source. logout clears the stored
 * user and syncs push registrations through the injected repositories. Triggers use setValue, so
 * the request methods must be called on the main thread.
 */
package com.valnovan.customer.ui.me;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;

import com.valnovan.common.mvvm.BaseViewModel;
import com.valnovan.common.util.AbsentLiveData;
import com.valnovan.common.vo.AppVersion;
import com.valnovan.common.vo.Resource;
import com.valnovan.common.vo.User;
import com.valnovan.customer.data.repository.AppVersionRepository;
import com.valnovan.customer.data.repository.PushRegRepository;
import com.valnovan.customer.data.repository.UserRepository;

public class MeViewModel extends BaseViewModel {
  private final MutableLiveData<String> userIdTrigger = new MutableLiveData<>();
  private final LiveData<User> userLiveData;
  private UserRepository userRepository;

  private final MutableLiveData<Integer> versionTrigger = new MutableLiveData<>();
  private final LiveData<Resource<AppVersion>> appVersionLiveData;
  private PushRegRepository pushRegRepository;

  MeViewModel(final UserRepository userRepository, final PushRegRepository pushRegRepository, final AppVersionRepository appVersionRepository) {
    this.userRepository = userRepository;
    this.pushRegRepository = pushRegRepository;

    // An empty id yields AbsentLiveData instead of a repository load.
    userLiveData = Transformations.switchMap(userIdTrigger, input -> {
      if (input.isEmpty()) {
        return AbsentLiveData.create();
      } else {
        return userRepository.loadUser(input);
      }
    });
    appVersionLiveData = Transformations.switchMap(versionTrigger, input -> {
      // A negative code maps to AbsentLiveData. Codes of 0 and above go to fetchAppVersion,
      // including the 0 left by a failed package lookup.
      if (input < 0) {
        return AbsentLiveData.create();
      } else {
        return appVersionRepository.fetchAppVersion(input);
      }
    });
  }

  void requestVersion(final int versionCode) {
    versionTrigger.setValue(versionCode);
  }

  void requestUser(final String userId) {
    // Null and empty ids are dropped here. Repeating the same id still emits, so switchMap starts
    // a fresh loadUser.
    if (userId != null && !userId.isEmpty()) {
      userIdTrigger.setValue(userId);
    }
  }

  void logout(String userId) {
    userRepository.clearUser(userId);
    pushRegRepository.syncAllPushRegs();
  }

  LiveData<Resource<AppVersion>> getAppVersion() {
    return appVersionLiveData;
  }

  LiveData<User> getUser() {
    return userLiveData;
  }
}
