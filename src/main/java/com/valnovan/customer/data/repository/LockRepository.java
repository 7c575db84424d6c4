/*
 * Keeps the user's locks. The paged list and single check-ins go through NetworkBoundResource,
 * with results read back from the local database. Adding a lock, unbinding and checking out are
 * one-off Retrofit calls reported through long-lived MutableLiveData fields. Every request carries
 * a bearer header built from SessionStore.token when it is made. Checking out also deletes the
 * cached lock row, but only after the server reports success. Server responses are wrapped in
 * ApiResponse together with the package-private retrofit field.
 */
package com.valnovan.customer.data.repository;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;

import com.valnovan.common.AppExecutors;
import com.valnovan.common.data.repository.NetworkBoundResource;
import com.valnovan.common.data.source.network.ApiResponse;
import com.valnovan.common.dto.LoadPageDto;
import com.valnovan.common.util.RateLimiter;
import com.valnovan.common.vo.GenericResult;
import com.valnovan.common.vo.Pageable;
import com.valnovan.common.vo.Resource;
import com.valnovan.customer.data.source.db.dao.LockDao;
import com.valnovan.customer.data.source.db.entity.Lock;
import com.valnovan.customer.data.source.network.CustomerService;
import com.valnovan.customer.session.SessionStore;
import com.valnovan.customer.vo.LocationDto;
import com.valnovan.customer.vo.LockCar;
import com.valnovan.customer.vo.LockDto;
import com.google.gson.Gson;

import okhttp3.RequestBody;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class LockRepository {
    /**
     * Package-private so it can be assigned from within the package; it goes into each ApiResponse
     * built from a server response.
     */
    Retrofit retrofit;

    private final CustomerService service;
    private final AppExecutors appExecutors;
    private final LockDao dao;

    /**
     * Each of these LiveData fields is shared by every call to its method, so a new call
     * overwrites the state of an earlier one. removeLock reports into removeResult.
     */
    private final MutableLiveData<Resource<GenericResult>> genericResult = new MutableLiveData<>();
    private final MutableLiveData<Resource<LockCar>> lockCar = new MutableLiveData<>();
    private final MutableLiveData<Resource<Lock>> lock = new MutableLiveData<>();
    private final MutableLiveData<Resource<GenericResult>> removeResult = new MutableLiveData<>();
    private RateLimiter<Integer> rateLimiter = new RateLimiter<>(10, TimeUnit.MINUTES);

    LockRepository(AppExecutors appExecutors,
                          LockDao dao,
                          CustomerService service) {
        this.service = service;
        this.appExecutors = appExecutors;
        this.dao = dao;
    }

    public LiveData<Resource<Pageable<Lock>>> loadLocks(LoadPageDto dto) {
        // A one-element array so saveCallResult can store the reply's last flag for the loadFromDb
        // mapping to read; it is false until a page is saved.
        final boolean[] lastPage = new boolean[1];

        return new NetworkBoundResource<Pageable<Lock>, Pageable<Lock>>(appExecutors) {
            @Override
            protected void onFetchFailed() {
                super.onFetchFailed();
                // Clears the limiter's entry for this page after a failed fetch.
                rateLimiter.reset(dto.page);
            }

            @Override
            protected void saveCallResult(Pageable<Lock> item) {
                // A null reply keeps the cache as it is.
                if (item == null)
                    return;
                // A forced refresh empties the whole lock table before the new page is stored, so
                // stale locks vanish; otherwise pages accumulate.
                if (dto.forceUpdate){
                    dao.deleteAllLocks();
                }
                lastPage[0] = item.isLast();
                dao.insertLocks(item.getContent());
            }

            @Override
            protected boolean shouldFetch(Pageable<Lock> data) {
                // Always true, so every load asks the server for the page.
                return true;
            }

            @Override
            protected LiveData<Pageable<Lock>> loadFromDb() {
                // Wraps every cached lock, not only the requested page. After pages 0 and 1 are
                // stored, content holds both, with number set to dto.page.
                return Transformations.map(dao.getAllLocks(), input -> {
                    Pageable<Lock> pageable = new Pageable<>();
                    pageable.setNumber(dto.page);
                    pageable.setLast(lastPage[0]);
                    pageable.setContent(input);
                    return pageable;
                });
            }

            @Override
            protected LiveData<ApiResponse<Pageable<Lock>>> createCall() {
                String token = String.format(Locale.CHINA, "%s %s", "bearer", SessionStore.token);
                // Only the page number goes to the server.
                return service.getOfMineLocks(token, dto.page);
            }
        }.asLiveData();
    }

    public LiveData<Resource<LockCar>> addLock(LockDto newLock) {
        // Published synchronously before the upload, so addLock must run on the main thread; the
        // LiveData returned is the shared lockCar field.
        lockCar.setValue(Resource.loading(null));

        String token = String.format(Locale.CHINA, "%s %s", "bearer", SessionStore.token);
        // Text fields go as multipart parts with no media type; the location object is sent as its
        // Gson JSON text and the photo as a separate argument.
        Map<String, RequestBody> map = new HashMap<>();
        map.put("sn",RequestBody.create(null, newLock.getSn()));
        map.put("mark",RequestBody.create(null, newLock.getMark()));
        map.put("vin",RequestBody.create(null, newLock.getVin()));
        LocationDto location = newLock.getLocation();
        map.put("location",RequestBody.create(null, new Gson().toJson(location)));
        service.lockCar(token, newLock.getPhoto(), map)
                .enqueue(new Callback<LockCar>() {
                    @Override
                    public void onResponse(Call<LockCar> call, Response<LockCar> response) {
                        ApiResponse<LockCar> apiResponse = new ApiResponse<>(response, retrofit);
                        if (apiResponse.isSuccessful()) {
                            lockCar.setValue(Resource.success(apiResponse.body));
                        } else {
                            lockCar.setValue(Resource.error(apiResponse.errorMessage, apiResponse.body, apiResponse.errorCode));
                        }
                    }

                    @Override
                    public void onFailure(Call<LockCar> call, Throwable t) {
                        ApiResponse<LockCar> apiResponse = new ApiResponse<>(t);
                        lockCar.setValue(Resource.error(apiResponse.errorMessage, null, null));
                    }
                });
        return lockCar;
    }

    public LiveData<Resource<GenericResult>> unbindLock(String key) {
        // Sends the key to unlockLock; nothing in the local cache changes on success.
        genericResult.setValue(Resource.loading(null));
        String token = String.format(Locale.CHINA, "%s %s", "bearer", SessionStore.token);
        service.unlockLock(token, key)
                .enqueue(new Callback<GenericResult>() {
                    @Override
                    public void onResponse(Call<GenericResult> call, Response<GenericResult> response) {
                        ApiResponse<GenericResult> apiResponse = new ApiResponse<>(response, retrofit);
                        if (apiResponse.isSuccessful()) {
                            genericResult.setValue(Resource.success(apiResponse.body));
                        } else {
                            genericResult.setValue(Resource.error(apiResponse.errorMessage, apiResponse.body, apiResponse.errorCode));
                        }
                    }

                    @Override
                    public void onFailure(Call<GenericResult> call, Throwable t) {
                        ApiResponse<GenericResult> apiResponse = new ApiResponse<>(t);
                        genericResult.setValue(Resource.error(apiResponse.errorMessage, null, null));
                    }
                });
        return genericResult;
    }

    /**
     * Checks in the lock with key and mark on every call. The returned lock is cached and then read
     * back by key.
     */
    public LiveData<Resource<Lock>> loadLock(String key, String mark) {
        return new NetworkBoundResource<Lock, Lock>(appExecutors) {
            @Override
            protected void saveCallResult(Lock item) {
                // A null reply stores nothing, and loadFromDb keeps showing whatever row is cached
                // under key.
                if (item == null)
                    return;
                dao.insertLock(item);
            }

            @Override
            protected boolean shouldFetch(Lock data) {
                return true;
            }

            @Override
            protected LiveData<Lock> loadFromDb() {
                // Reads by the key argument, so a stored lock is seen only if its key matches the
                // one requested.
                return dao.getLockByKey(key);
            }

            @Override
            protected LiveData<ApiResponse<Lock>> createCall() {
                String token = String.format(Locale.CHINA, "%s %s", "bearer", SessionStore.token);
                return service.checkinLock(token, key, mark);
            }
        }.asLiveData();
    }

    /**
     * The sn is the key of the cached row that gets deleted.
     */
    public LiveData<Resource<GenericResult>> removeLock(String sn) {
        // Uses removeResult rather than genericResult, so an unbind and a checkout in progress can
        // be observed separately.
        removeResult.setValue(Resource.loading(null));
        String token = String.format(Locale.CHINA, "%s %s", "bearer", SessionStore.token);
        service.checkoutLock(token, sn)
                .enqueue(new Callback<GenericResult>() {
                    @Override
                    public void onResponse(Call<GenericResult> call, Response<GenericResult> response) {
                        ApiResponse<GenericResult> apiResponse = new ApiResponse<>(response, retrofit);
                        if (apiResponse.isSuccessful()) {
                            // Success is published before the cache row is gone, so an observer
                            // can briefly still see the lock in a database query.
                            removeResult.setValue(Resource.success(apiResponse.body));
                            // The callback runs on the main thread, so the DAO delete is moved
                            // onto the disk IO executor.
                            appExecutors.diskIO().execute(() -> {
                                dao.deleteLockByKey(sn);
                            });
                        } else {
                            // On an error reply the cached row is kept.
                            removeResult.setValue(Resource.error(apiResponse.errorMessage, apiResponse.body, apiResponse.errorCode));
                        }
                    }

                    @Override
                    public void onFailure(Call<GenericResult> call, Throwable t) {
                        // A transport failure carries no body or code, and the cache is left
                        // alone.
                        ApiResponse<GenericResult> apiResponse = new ApiResponse<>(t);
                        removeResult.setValue(Resource.error(apiResponse.errorMessage, null, null));
                    }
                });
        return removeResult;
    }

}
