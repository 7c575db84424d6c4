/*
 * Serves logistics records as observable LiveData pages, reading from the local database and
 * refreshing from the server through a NetworkBoundResource. Each call to loadLogisticsPage builds
 * a new resource. Its shouldFetch chooses whether to call the network, and its saveCallResult
 * writes fetched items back so that loadFromDb can emit them. The pageLimiter is shared by all
 * calls and throttles repeat fetches per page number; a failed fetch clears that page's entry.
 */
package com.valnovan.customer.data.repository;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Transformations;

import com.valnovan.common.AppExecutors;
import com.valnovan.common.data.repository.NetworkBoundResource;
import com.valnovan.common.data.source.network.ApiResponse;
import com.valnovan.common.data.source.db.entity.Logistics;
import com.valnovan.common.dto.LoadPageDto;
import com.valnovan.common.util.RateLimiter;
import com.valnovan.common.vo.Pageable;
import com.valnovan.common.vo.Resource;
import com.valnovan.customer.data.source.db.dao.LogisticsDao;
import com.valnovan.customer.data.source.network.CustomerService;
import com.valnovan.customer.session.SessionStore;

import retrofit2.Retrofit;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class LogisticsRepository {

    private final AppExecutors executors;
    private final CustomerService api;
    private final LogisticsDao logisticsDao;

    Retrofit retrofit;

    /**
     * Keyed by page number and built with a ten-minute window; consulted only when a request is
     * neither forced nor a next-page load.
     */
    private RateLimiter<Integer> pageLimiter = new RateLimiter<>(10, TimeUnit.MINUTES);

    LogisticsRepository(CustomerService api, AppExecutors executors, LogisticsDao logisticsDao) {
        this.api = api;
        this.executors = executors;
        this.logisticsDao = logisticsDao;
    }

    public LiveData<Resource<Pageable<Logistics>>> loadLogisticsPage(LoadPageDto dto) {
        return new NetworkBoundResource<Pageable<Logistics>, Pageable<Logistics>>(executors) {

            @Override
            protected void onFetchFailed() {
                super.onFetchFailed();
                // Clears this page's limiter entry when a fetch fails.
                pageLimiter.reset(dto.page);
            }

            @Override
            protected void saveCallResult(Pageable<Logistics> item) {
                if (item != null) {
                    // A forced refresh drops every stored record before inserting, so the fetched
                    // content replaces the list instead of being added to it.
                    if (dto.forceUpdate) {
                        logisticsDao.deleteAllLogistics();
                    }
                    // Kept on the resource so that loadFromDb can report whether the fetched page
                    // was the last one.
                    last = item.isLast();
                    logisticsDao.insertLogistics(item.getContent());
                }
            }

            @Override
            protected boolean shouldFetch(Pageable<Logistics> oldData) {
                // Forced and next-page requests always go to the network; otherwise the limiter
                // decides.
                return dto.forceUpdate || dto.next || pageLimiter.tryAcquire(dto.page);
            }

            @Override
            protected LiveData<Pageable<Logistics>> loadFromDb() {
                // Wraps all stored records, not only the requested page, in a Pageable numbered
                // with dto.page.
                return Transformations.map(logisticsDao.getAllLogistics(), data -> {
                    Pageable<Logistics> result = new Pageable<>();
                    result.setNumber(dto.page);
                    result.setLast(last);
                    result.setContent(data);
                    return result;
                });
            }

            @Override
            protected LiveData<ApiResponse<Pageable<Logistics>>> createCall() {
                // The header value is the word bearer, a space, then the session token read at
                // call time.
                String authorization = String.format(Locale.CHINA, "%s %s", "bearer", SessionStore.token);
                return api.getLogistics(authorization, dto.page);
            }
        }.asLiveData();
    }
}
