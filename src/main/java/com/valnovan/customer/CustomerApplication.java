/*
 * Application entry point. It plants the log tree, starts Stetho, runs dependency setup, then
 * restores the saved login into SessionStore and exposes the current user as LiveData. The user
 * stream is a switchMap over a phone LiveData: each new non-empty phone starts a userRepository
 * fetch, while a null or empty phone never reaches the repository. The lambda reads userRepository
 * only when it runs, so RepositoryInjector must assign it before then.
 */
package com.valnovan.customer;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.valnovan.common.BaseApplication;
import com.valnovan.common.util.AbsentLiveData;
import com.valnovan.common.util.LogTree;
import com.valnovan.common.vo.Resource;
import com.valnovan.common.vo.User;
import com.valnovan.customer.data.repository.UserRepository;
import com.valnovan.customer.di.AppInitializer;
import com.valnovan.customer.session.SessionStore;
import com.facebook.stetho.Stetho;
import timber.log.Timber;

public class CustomerApplication extends BaseApplication {

    /**
     * Source of the switchMap; each setPhone value replaces the user stream.
     */
    private MutableLiveData<String> phoneLiveData = new MutableLiveData<>();
    private LiveData<Resource<User>> userLiveData;
    /**
     * Package-private so that RepositoryInjector, in the same package, can assign it.
     */
    UserRepository userRepository;

    private void restoreAuth() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Missing keys fall back to null, 0 or 0L, so a fresh install restores an empty session.
        SessionStore.phone = preferences.getString("pref_key_auth_phone", null);
        SessionStore.accessToken = preferences.getString("pref_key_auth_access_token", null);
        SessionStore.roles = preferences.getString("pref_key_auth_roles", null);
        SessionStore.refreshToken = preferences.getString("pref_key_auth_refresh_token", null);
        SessionStore.tokenType = preferences.getString("pref_key_auth_token_type", null);
        SessionStore.expiresIn = preferences.getInt("pref_key_auth_expires_in", 0);
        SessionStore.scope = preferences.getString("pref_key_auth_scope", null);
        SessionStore.loginAt = preferences.getLong("pref_key_auth_login_at", 0L);
        // token mirrors accessToken and userId mirrors phone, so they match the restored values.
        SessionStore.token = SessionStore.accessToken;
        SessionStore.userId = SessionStore.phone;
        // Built inside restoreAuth, so getUserLiveData returns null if it is called before
        // onCreate has run this.
        userLiveData = Transformations.switchMap(phoneLiveData, phone -> {
            if (phone != null && !phone.isEmpty()) {
                return userRepository.fetchUser(phone);
            } else {
                return AbsentLiveData.create();
            }
        });
    }

    public void setPhone(String phoneNumber) {
        // LiveData.setValue must be called on the main thread.
        phoneLiveData.setValue(phoneNumber);
    }

    public LiveData<Resource<User>> getUserLiveData() {
        return userLiveData;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 记录日志
        Timber.plant(new LogTree());
        // 浏览器调试网络、数据库、View状态等
        Stetho.initializeWithDefaults(this);
        // 依赖注入
        AppInitializer.init(this);
        // Runs after AppInitializer.init, so the setup done there is finished before the session
        // is restored.
        restoreAuth();
        // Only a session that SessionStore reports as logged in pushes its saved phone, which
        // starts the user fetch once the stream is observed.
        if (SessionStore.isLoggedIn()) {
            setPhone(SessionStore.phone);
        }
    }
}
