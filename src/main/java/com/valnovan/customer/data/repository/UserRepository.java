/*
 * Handles the customer's account: registration, login, profile fetch, verification codes, password
 * reset, app version reporting and the locally stored user. Register, login and fetchUser each
 * pair a network call with the UserDao row found by phone, through NetworkBoundResource, and map
 * between UserEntity and User with userMapper. Login inserts the token response as a row whose
 * phone column holds the username, which the later lookups read back. The code and password calls
 * post into three LiveData fields owned by the repository, so every call of one method returns and
 * updates the same object. Authenticated calls read SessionStore's tokens at request time.
 */
package com.valnovan.customer.data.repository;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;

import com.valnovan.common.AppExecutors;
import com.valnovan.common.util.mapper.RetrofitProvider;
import com.valnovan.common.data.repository.NetworkBoundResource;
import com.valnovan.common.data.source.network.ApiResponse;
import com.valnovan.common.data.source.db.entity.UserEntity;
import com.valnovan.common.dto.RegisterDto;
import com.valnovan.common.vo.AccessToken;
import com.valnovan.common.vo.GenericResult;
import com.valnovan.common.vo.Resource;
import com.valnovan.common.vo.Role;
import com.valnovan.common.vo.User;
import com.valnovan.common.vo.UserVersion;
import com.valnovan.customer.data.source.db.dao.UserDao;
import com.valnovan.customer.data.source.network.CustomerService;
import com.valnovan.customer.session.SessionStore;

import okhttp3.Credentials;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import timber.log.Timber;

import java.util.Iterator;
import java.util.Locale;

/**
 * 用户数据仓库
 */
public class UserRepository {

    private final UserDao userDao;
    private final CustomerService remoteSource;
    private final AppExecutors appExecutors;
    /**
     * Shared by every sendCode call; verifyResult and resetResult work the same way for verifyCode
     * and resetPassword. An observer of an earlier call also sees each later call's loading and
     * result states, and when calls overlap, the last response to arrive wins.
     */
    private final MutableLiveData<Resource<GenericResult>> sendCodeResult = new MutableLiveData<>();
    private final MutableLiveData<Resource<GenericResult>> verifyResult = new MutableLiveData<>();
    private final MutableLiveData<Resource<GenericResult>> resetResult = new MutableLiveData<>();

    /**
     * Converts between User and UserEntity; it is not set by the constructor, and must be assigned
     * before register, fetchUser, login or loadUser map data, since each of them goes through it.
     */
    RetrofitProvider userMapper;
    /**
     * Passed to ApiResponse with every enqueued response in this class.
     */
    Retrofit retrofit;

    /**
     * Package-private; userMapper and retrofit are assigned after construction.
     */
    UserRepository(AppExecutors appExecutors, UserDao userDao, CustomerService remoteSource) {
        this.userDao = userDao;
        this.remoteSource = remoteSource;
        this.appExecutors = appExecutors;
    }

    public LiveData<Resource<User>> register(RegisterDto registerDto) {

        return new NetworkBoundResource<User, User>(appExecutors) {

            @Override
            protected void saveCallResult(User item) {
                // Only a non-null user is written, and it is written through insert.
                if (item != null) {
                    UserEntity entity = userMapper.toEntity(item);
                    userDao.insert(entity);
                }
            }

            @Override
            protected boolean shouldFetch(User data) {
                // Always true, so the registration request is sent on every call.
                return true;
            }

            @Override
            protected LiveData<User> loadFromDb() {
                // Looks up the cached row by the phone number in the registration DTO.
                LiveData<UserEntity> entity = userDao.findByPhone(registerDto.getPhone());
                return Transformations.map(entity, input -> userMapper.toUser(input));
            }

            @Override
            protected LiveData<ApiResponse<User>> createCall() {
                // Registration is sent without an auth string.
                return remoteSource.register(registerDto);
            }
        }.asLiveData();

    }

    public LiveData<Resource<User>> fetchUser(String phone) {
        return new NetworkBoundResource<User, User>(appExecutors) {

            @Override
            protected void saveCallResult(User item) {
                if (item != null) {
                    // Joins role names with a trailing comma: roles named a and b give "a,b,", and
                    // an empty role list gives an empty string.
                    StringBuffer buffer = new StringBuffer();
                    Iterator<Role> iterator = item.getRoles().iterator();
                    while (iterator.hasNext()) {
                        buffer.append(iterator.next().getName() + ",");
                    }
                    SessionStore.roles = buffer.toString();
                    // The profile response is given the session's current tokens, so the row
                    // written below carries them.
                    item.setAccess_token(SessionStore.accessToken);
                    item.setRefresh_token(SessionStore.refreshToken);
                    item.setToken_type(SessionStore.tokenType);
                    item.setExpires_in(SessionStore.expiresIn);
                    item.setScope(SessionStore.scope);

                    UserEntity entity = userMapper.toEntity(item);
                    // Saved with update, whereas register and login use insert.
                    userDao.update(entity);
                }
            }

            @Override
            protected boolean shouldFetch(User data) {
                return true;
            }

            @Override
            protected LiveData<User> loadFromDb() {
                LiveData<UserEntity> entity = userDao.findByPhone(phone);
                return Transformations.map(entity, input -> userMapper.toUser(input));
            }

            @Override
            protected LiveData<ApiResponse<User>> createCall() {
                // Needs SessionStore.accessToken to hold a token before the call, since the
                // profile request is sent with it.
                String auth = String.format(Locale.CHINA, "%s %s", "bearer", SessionStore.accessToken);
                return remoteSource.getProfile(auth);
            }
        }.asLiveData();
    }

    public LiveData<Resource<User>> login(String username, String password) {
        // Reads User from the database but fetches AccessToken from the network, which is why the
        // two type parameters differ.
        return new NetworkBoundResource<User, AccessToken>(appExecutors) {

            @Override
            protected void saveCallResult(AccessToken item) {
                if (item != null) {

                    // A new entity with only the phone and the token fields set; every other
                    // column is left as a new UserEntity has it.
                    UserEntity entity = new UserEntity();
                    entity.phone = username;
                    entity.access_token = item.getAccess_token();
                    entity.expires_in = item.getExpires_in();
                    entity.refresh_token = item.getRefresh_token();
                    entity.scope = item.getScope();
                    entity.token_type = item.getToken_type();

                    userDao.insert(entity);
                }
            }

            @Override
            protected boolean shouldFetch(User data) {
                return true;
            }

            @Override
            protected LiveData<User> loadFromDb() {
                // Looks up by username, which saveCallResult stores in the phone column, so the
                // row saved by this login is the one found.
                LiveData<UserEntity> entity = userDao.findByPhone(username);
                return Transformations.map(entity, input -> userMapper.toUser(input));
            }

            @Override
            protected LiveData<ApiResponse<AccessToken>> createCall() {
                // Credentials.basic encodes the client id and secret as an HTTP Basic value; the
                // user's name and password go with the OAuth2 "password" grant type.
                String auth = Credentials.basic("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET");
                return remoteSource.login(auth, username, password, "password");
            }
        }.asLiveData();
    }

    /**
     * Fire and forget: nothing is returned to the caller, and the outcome only goes to Timber.
     */
    public void checkVersion(UserVersion version) {
        // Reports the user's app version with the session's bearer token.
        String auth = String.format(Locale.CHINA, "%s %s", "bearer", SessionStore.accessToken);
        remoteSource.updateUserVersion(auth, version).enqueue(new Callback<GenericResult>() {
            @Override
            public void onResponse(Call<GenericResult> call, Response<GenericResult> response) {
                ApiResponse<GenericResult> apiResponse = new ApiResponse<>(response, retrofit);
                if(apiResponse.isSuccessful()){
                    GenericResult result = apiResponse.body;
                    // Success logs the server's message at debug level; other outcomes log
                    // ApiResponse's message at error level.
                    Timber.d(result.getMessage());
                }else{
                    Timber.e(apiResponse.errorMessage);
                }
            }

            @Override
            public void onFailure(Call<GenericResult> call, Throwable t) {
                ApiResponse<GenericResult> apiResponse = new ApiResponse<>(t);
                Timber.e(apiResponse.errorMessage);
            }
        });
    }

    public LiveData<Resource<GenericResult>> verifyCode(String phone, String code){
        // Loading is set on the calling thread before the request, which must be the main thread
        // for setValue.
        verifyResult.setValue(Resource.loading(null));
        // Sent without an auth string; the phone and code go to forgotPassword, and its answer is
        // posted to verifyResult.
        remoteSource.forgotPassword(phone, code).enqueue(new Callback<GenericResult>() {
            @Override
            public void onResponse(Call<GenericResult> call, Response<GenericResult> response) {
                ApiResponse<GenericResult> apiResponse = new ApiResponse<>(response, retrofit);
                if(apiResponse.isSuccessful()){
                    verifyResult.setValue(Resource.success(apiResponse.body));
                }else{
                    verifyResult.setValue(Resource.error(apiResponse.errorMessage, apiResponse.body, apiResponse.errorCode));
                }
            }

            @Override
            public void onFailure(Call<GenericResult> call, Throwable t) {
                ApiResponse<GenericResult> apiResponse = new ApiResponse<>(t);
                verifyResult.setValue(Resource.error(apiResponse.errorMessage, null, null));
            }
        });
        // Every call returns this same object, so one observer can follow each verification
        // attempt.
        return verifyResult;
    }

    public LiveData<Resource<GenericResult>> sendCode(String phone, int type){
        sendCodeResult.setValue(Resource.loading(null));
        // The type is passed to the server unchanged.
        remoteSource.requestVerifyCode(phone, type).enqueue(new Callback<GenericResult>() {
            @Override
            public void onResponse(Call<GenericResult> call, Response<GenericResult> response) {
                ApiResponse<GenericResult> apiResponse = new ApiResponse<>(response, retrofit);
                if(apiResponse.isSuccessful()){
                    sendCodeResult.setValue(Resource.success(apiResponse.body));
                }else{
                    sendCodeResult.setValue(Resource.error(apiResponse.errorMessage, apiResponse.body, apiResponse.errorCode));
                }
            }

            @Override
            public void onFailure(Call<GenericResult> call, Throwable t) {
                ApiResponse<GenericResult> apiResponse = new ApiResponse<>(t);
                sendCodeResult.setValue(Resource.error(apiResponse.errorMessage, null, null));
            }
        });
        return sendCodeResult;
    }

    public void clearUser(String phone){
        // The delete runs on the disk executor, so the method returns at once and the row may
        // still exist right after it returns.
        appExecutors.diskIO().execute(() -> {
            userDao.deleteByPhone(phone);
        });
    }

    public LiveData<User> loadUser(String phone){
        // No request is made; the result only reflects what login, register and fetchUser have
        // stored.
        LiveData<UserEntity> entity = userDao.findByPhone(phone);
        return Transformations.map(entity, input -> userMapper.toUser(input));
    }

    public LiveData<Resource<GenericResult>> resetPassword(String name, String newPassword, String token){
        resetResult.setValue(Resource.loading(null));
        // The token argument goes to the server as given; SessionStore is not read here.
        remoteSource.resetPassword(name, newPassword, token).enqueue(new Callback<GenericResult>() {
            @Override
            public void onResponse(Call<GenericResult> call, Response<GenericResult> response) {
                ApiResponse<GenericResult> apiResponse = new ApiResponse<>(response, retrofit);
                if(apiResponse.isSuccessful()){
                    resetResult.setValue(Resource.success(apiResponse.body));
                }else{
                    resetResult.setValue(Resource.error(apiResponse.errorMessage, apiResponse.body, apiResponse.errorCode));
                }
            }

            @Override
            public void onFailure(Call<GenericResult> call, Throwable t) {
                ApiResponse<GenericResult> apiResponse = new ApiResponse<>(t);
                resetResult.setValue(Resource.error(apiResponse.errorMessage, null, null));
            }
        });
        return resetResult;
    }

}
