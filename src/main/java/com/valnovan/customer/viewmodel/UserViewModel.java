/*
 * Serves user lookups, logins and registrations as one observable result. The three request
 * streams (phone, credentials, register DTO) are always allocated, but only the one chosen by
 * load(from) is wired through Transformations.switchMap to the repository and stored in result.
 * Until load is called, result stays null. Afterwards, each value set on the chosen stream
 * triggers a new repository call, and values pushed into the other two streams go nowhere. Calling
 * load again replaces result, so callers must fetch getResult() again after each load.
 */
package com.valnovan.customer.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Transformations;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.MutableLiveData;

import com.valnovan.common.dto.RegisterDto;
import com.valnovan.common.util.AbsentLiveData;
import com.valnovan.common.vo.Resource;
import com.valnovan.common.vo.User;
import com.valnovan.customer.data.repository.UserRepository;

public class UserViewModel extends ViewModel {

    private final MutableLiveData<Credentials> loginRequests = new MutableLiveData<>();

    private final MutableLiveData<String> phoneRequests = new MutableLiveData<>();

    private final MutableLiveData<RegisterDto> registerRequests = new MutableLiveData<>();

    /**
     * Null until load(0), load(1) or load(2) runs; any other argument leaves the previous value in
     * place.
     */
    private LiveData<Resource<User>> result;

    private UserRepository repository;


    public UserViewModel(UserRepository repository) {
        this.repository = repository;
    }


    // 0：按手机号加载用户；1：登录；2：注册
    public void load(int from){
        if(from==0){
            result = Transformations.switchMap(phoneRequests, phone -> {
                // A blank phone yields AbsentLiveData instead of a repository call, so
                // fetchUser("") clears the lookup rather than querying.
                if (phone.isEmpty()) {
                    return AbsentLiveData.create();
                } else {
                    return repository.fetchUser(phone);
                }
            });
        }else if(from==1){
            result = Transformations.switchMap(loginRequests, login -> {
                // Credentials are trimmed, so login(" ", "pw") gives an empty account and is
                // refused here without reaching the repository.
                if (login.isIncomplete()) {
                    return AbsentLiveData.create();
                } else {
                    return repository.login(login.account, login.password);
                }
            });
        }else if(from==2){
            result = Transformations.switchMap(registerRequests, reg -> {
                if (reg.isEmpty()) {
                    return AbsentLiveData.create();
                } else {
                    return repository.register(reg);
                }
            });
        }
    }


    /**
     * Value holder that trims both fields; equals and hashCode compare by content, so two logins
     * with the same trimmed account and password are equal.
     */
    static class Credentials {

        public final String account, password;

        Credentials(String account, String password) {
            this.account = account == null ? null : account.trim();
            this.password = password == null ? null : password.trim();
        }

        boolean isIncomplete() {
            return account == null || password == null
                    || account.length() == 0 || password.length() == 0;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Credentials that = (Credentials) o;

            if (account != null ? !account.equals(that.account) : that.account != null)
                return false;
            return password != null ? password.equals(that.password) : that.password == null;

        }

        @Override
        public int hashCode() {
            int result = account != null ? account.hashCode() : 0;
            result = 31 * result + (password != null ? password.hashCode() : 0);
            return result;
        }
    }

    /**
     * Takes effect only if load(2) wired registerRequests; blank DTOs are filtered by
     * reg.isEmpty().
     */
    public void register(RegisterDto reg) {
        registerRequests.setValue(reg);
    }

    /**
     * Reaches the repository only after load(0).
     */
    public void fetchUser(String phone) {
        phoneRequests.setValue(phone);
    }

    /**
     * Effective only after load(1); the new Credentials object is emitted even if its content
     * equals the previous one.
     */
    public void login(String account, String password) {
        Credentials credentials = new Credentials(account, password);
        loginRequests.setValue(credentials);
    }

    /**
     * Returns null before any load call, and a different LiveData after each load.
     */
    public LiveData<Resource<User>> getResult() {
        return result;
    }

    /**
     * Re-emits the current phone so switchMap runs fetchUser again. It does nothing if no phone
     * was ever set, and has an effect only when load(0) chose the phone stream.
     */
    public void refresh() {
        if (phoneRequests.getValue() != null) {
            phoneRequests.setValue(phoneRequests.getValue());
        }
    }
}
