/*
 * Serves the GPS records of one car from the local database and refreshes them from the server
 * through NetworkBoundResource. The request goes out on every load. A non-empty reply replaces
 * that car's cached rows, and observers then see them through the DAO query for the same carId.
 */
package com.valnovan.customer.data.repository;

import android.arch.lifecycle.LiveData;

import com.valnovan.common.AppExecutors;
import com.valnovan.common.data.repository.NetworkBoundResource;
import com.valnovan.common.data.source.network.ApiResponse;
import com.valnovan.common.vo.Resource;
import com.valnovan.customer.data.source.db.dao.LockCarGpsDao;
import com.valnovan.customer.data.source.db.entity.LockCarGps;
import com.valnovan.customer.data.source.network.CustomerService;
import com.valnovan.customer.session.SessionStore;

import java.util.List;
import java.util.Locale;

public class LockCarGpsRepository {
    private final AppExecutors appExecutors;
    private final LockCarGpsDao dao;
    private final CustomerService service;

    LockCarGpsRepository(AppExecutors appExecutors,
                          LockCarGpsDao dao,
                          CustomerService service){
        this.appExecutors = appExecutors;
        this.dao = dao;
        this.service = service;
    }

    public LiveData<Resource<List<LockCarGps>>> loadLockCarGps(final long carId) {
        return new NetworkBoundResource<List<LockCarGps>, List<LockCarGps>>(appExecutors) {
            @Override
            protected void onFetchFailed() {
                super.onFetchFailed();
            }

            @Override
            protected void saveCallResult(List<LockCarGps> item) {
                // A null or empty reply leaves the cache untouched, so the previously stored
                // points stay visible.
                if (item != null && item.size() > 0) {
                    // Deleting first removes points the server no longer returns; only rows for
                    // this carId are affected.
                    dao.deleteLockCarGpsByCarId(carId);
                    dao.insertLockCarGps(item);
                }
            }

            @Override
            protected boolean shouldFetch(List<LockCarGps> data) {
                return true;
            }

            @Override
            protected LiveData<List<LockCarGps>> loadFromDb() {
                return dao.getLockCarGpsByCarId(carId);
            }

            @Override
            protected LiveData<ApiResponse<List<LockCarGps>>> createCall() {
                // The header reads "bearer " plus SessionStore.token as it stands when createCall
                // runs; the locale has no effect on %s.
                String token = String.format(Locale.CHINA, "%s %s", "bearer", SessionStore.token);

                return service.getLockCarGpses(token, carId);
            }
        }.asLiveData();
    }
}
