/*
 * Loads locked cars, one at a time or page by page, through NetworkBoundResource, converting
 * between the network LockCar and the stored LockCarEntity with the injected mapper, and sends
 * unlock requests. Page loads consult a rate limiter keyed by page number. When a refresh is
 * forced, they clear a filter-dependent set of cached rows before storing the new page. loadFromDb
 * builds what observers see from the database, so they get every cached row for the chosen filter.
 * The mapper is used on every save and read.
 */
package com.valnovan.customer.data.repository;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;

import com.valnovan.common.AppExecutors;
import com.valnovan.common.data.repository.NetworkBoundResource;
import com.valnovan.common.data.source.network.ApiResponse;
import com.valnovan.common.util.RateLimiter;
import com.valnovan.common.vo.GenericResult;
import com.valnovan.common.vo.Pageable;
import com.valnovan.common.vo.Resource;
import com.valnovan.customer.data.source.db.dao.LockCarDao;
import com.valnovan.customer.data.source.db.entity.LockCarEntity;
import com.valnovan.customer.data.source.network.CustomerService;
import com.valnovan.customer.dto.LockcarPageDto;
import com.valnovan.customer.mapper.LockCarMapper;
import com.valnovan.customer.session.SessionStore;
import com.valnovan.customer.vo.LockCar;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class LockCarRepository {
    /**
     * Package-private so LockCarRepositoryInjector can assign them; mapper is needed by every load
     * and save.
     */
    LockCarMapper mapper;
    Retrofit retrofit;

    private final AppExecutors appExecutors;
    private final CustomerService service;
    private final LockCarDao dao;
    /**
     * One LiveData for all submitRequest calls, so a later call overwrites the state an earlier
     * caller is observing.
     */
    private final MutableLiveData<Resource<GenericResult>> genericResult = new MutableLiveData<>();

    LockCarRepository(AppExecutors appExecutors,
                             LockCarDao dao,
                             CustomerService service) {
        this.appExecutors = appExecutors;
        this.dao = dao;
        this.service = service;
    }

    public LiveData<Resource<LockCar>> loadLockCar(long id) {
        return new NetworkBoundResource<LockCar, LockCar>(appExecutors) {
            @Override
            protected void onFetchFailed() {
                super.onFetchFailed();
            }

            @Override
            protected void saveCallResult(LockCar item) {
                // A null reply stores nothing and leaves any cached car as it was.
                if (item == null)
                    return;
                LockCarEntity entity = mapper.toEntity(item);
                dao.insertLockCar(entity);
            }

            @Override
            protected boolean shouldFetch(LockCar data) {
                return true;
            }

            @Override
            protected LiveData<LockCar> loadFromDb() {
                // Maps the entity row to a LockCar on each database emission, so the mapper must
                // be injected before the first emission.
                return Transformations.map(dao.getLockCarById(id), input -> mapper.toCar(input));
            }

            @Override
            protected LiveData<ApiResponse<LockCar>> createCall() {
                String token = String.format(Locale.CHINA, "%s %s", "bearer", SessionStore.token);
                return service.getLockCar(token, id);
            }
        }.asLiveData();
    }

    /**
     * Shared by all loadLockCars calls and keyed only by page number, with a ten-minute window;
     * page 0 under different filters therefore uses one entry.
     */
    private RateLimiter<Integer> rateLimiter = new RateLimiter<>(10, TimeUnit.MINUTES);

    public LiveData<Resource<Pageable<LockCar>>> loadLockCars(LockcarPageDto dto) {
        // A one-element array lets the anonymous class write the flag in saveCallResult and read
        // it in loadFromDb; it stays false until a reply is saved.
        final boolean[] lastPage = new boolean[1];

        return new NetworkBoundResource<Pageable<LockCar>, Pageable<LockCar>>(appExecutors) {
            @Override
            protected void onFetchFailed() {
                super.onFetchFailed();
                // Clears this page's limiter entry so a failed fetch does not hold that page back
                // for the rest of the window.
                rateLimiter.reset(dto.page);
            }

            @Override
            protected void saveCallResult(Pageable<LockCar> item) {
                if (item == null)
                    return;
                // A forced refresh first deletes cached rows: filter 1 uses deleteStatusAtMostTwo,
                // filter 2 uses deleteStatusThree, and any other filter value uses deleteAll.
                if (dto.forceUpdate){
                    switch (dto.filter){
                        case 1:
                            dao.deleteStatusAtMostTwo();
                            break;
                        case 2:
                            dao.deleteStatusThree();
                            break;
                        default:
                            dao.deleteAll();
                            break;
                    }
                }
                // Recorded before the insert, so the flag is already set when the inserted rows
                // are read back.
                lastPage[0] = item.isLast();
                List<LockCarEntity> list = new ArrayList<>();
                for(LockCar e : item.getContent()){
                    list.add(mapper.toEntity(e));
                }
                dao.insertLockCars(list);
            }

            @Override
            protected boolean shouldFetch(Pageable<LockCar> data) {
                // A forced refresh or a request for the next page always fetches. With forceUpdate
                // and next both false, the page goes out only if tryAcquire(dto.page) returns
                // true.
                return (dto.forceUpdate || dto.next || rateLimiter.tryAcquire(dto.page));
            }

            @Override
            protected LiveData<Pageable<LockCar>> loadFromDb() {
                LiveData<List<LockCarEntity>> liveData;
                // Filter 2 reads getLockCarsLatest, filter 1 reads getLockCarsSorted, and any
                // other value reads getAllLockCars.
                switch (dto.filter){
                    case 2:
                        liveData = dao.getLockCarsLatest();
                        break;
                    case 1:
                        liveData = dao.getLockCarsSorted();
                        break;
                    default:
                        liveData = dao.getAllLockCars();
                        break;
                }
                // The Pageable carries every row of that query, not just the requested page. After
                // pages 0 and 1 are saved without a forced refresh, content holds both pages' cars
                // while number is dto.page.
                return Transformations.map(liveData, input -> {
                    Pageable<LockCar> pageable = new Pageable<>();
                    pageable.setNumber(dto.page);
                    pageable.setLast(lastPage[0]);
                    List<LockCar> list = new ArrayList<>();
                    for (LockCarEntity entity : input) {
                        list.add(mapper.toCar(entity));
                    }
                    pageable.setContent(list);
                    return pageable;
                });
            }

            @Override
            protected LiveData<ApiResponse<Pageable<LockCar>>> createCall() {
                String token = String.format(Locale.CHINA, "%s %s", "bearer", SessionStore.token);
                return service.getLockCars(token, dto.page, dto.filter);
            }
        }.asLiveData();
    }

    /**
     * Unlocks with sn and secret. The outcome goes into the shared genericResult.
     */
    public LiveData<Resource<GenericResult>> submitRequest(String sn, String secret) {
        // Loading is published synchronously, which requires the main thread.
        genericResult.setValue(Resource.loading(null));

        String token = String.format(Locale.CHINA, "%s %s", "bearer", SessionStore.token);
        service.unlockCar(token, sn, secret)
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

}
