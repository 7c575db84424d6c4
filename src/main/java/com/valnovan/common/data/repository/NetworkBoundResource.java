/*
 * Exposes one LiveData of Resource that first reports loading, then reads the database and lets
 * the subclass decide through shouldFetch whether to call the network. During a fetch, cached rows
 * are shown as loading. A successful response is saved on the disk executor, then the database is
 * reloaded on the main thread and reported as success. A failed response triggers onFetchFailed
 * and reports an error that carries the cached data. Every value after the first loading state
 * comes from a database source.
 */
package com.valnovan.common.data.repository;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

import com.valnovan.common.AppExecutors;
import com.valnovan.common.data.source.network.ApiResponse;
import com.valnovan.common.util.ObjectUtils;
import com.valnovan.common.vo.Resource;

/**
 * A generic class that can provide a resource backed by both the sqlite database and the network.
 *
 * @param <ResultType>  the type of the resource data
 * @param <RequestType> the type of the API response
 */
public abstract class NetworkBoundResource<ResultType, RequestType> {

    private final AppExecutors appExecutors;

    private final MediatorLiveData<Resource<ResultType>> result = new MediatorLiveData<>();

    /**
     * Last-page flag of a paged response, for subclasses that keep it between save and load.
     */
    protected boolean last;

    /**
     * loadFromDb is called from this constructor, so it runs before any field the subclass assigns
     * in its own constructor is set.
     */
    @MainThread
    public NetworkBoundResource(AppExecutors appExecutors) {
        this.appExecutors = appExecutors;
        result.setValue(Resource.loading(null));
        LiveData<ResultType> dbSource = loadFromDb();
        result.addSource(dbSource, data -> {
            // Only the first database value decides the path; the source is removed so later
            // emissions do not re-run shouldFetch.
            result.removeSource(dbSource);
            if (shouldFetch(data)) {
                fetchFromNetwork(dbSource);
            } else {
                // No fetch: the same source is re-added, so database values, starting with the
                // current one, are reported as success.
                result.addSource(dbSource, newData -> setValue(Resource.success(newData)));
            }
        });
    }

    @MainThread
    private void setValue(Resource<ResultType> newValue) {
        // Skips a value equal to the current one, so observers are not re-notified for an
        // unchanged state.
        if (!ObjectUtils.safeEquals(result.getValue(), newValue)) {
            result.setValue(newValue);
        }
    }

    private void fetchFromNetwork(final LiveData<ResultType> dbSource) {
        // With the adapter from LiveDataCallAdapterFactory, the request is only enqueued once this
        // LiveData becomes active, which happens when it is added below while result is observed.
        LiveData<ApiResponse<RequestType>> apiResponse = createCall();
        // While the request is pending, database changes are shown as loading with the cached
        // data.
        result.addSource(dbSource, newData -> setValue(Resource.loading(newData)));
        result.addSource(apiResponse, response -> {
            // Both sources are dropped first, so the sources added below are the only ones feeding
            // result.
            result.removeSource(apiResponse);
            result.removeSource(dbSource);
            if (response.isSuccessful()) {
                // Saving runs on the disk executor because saveCallResult is a worker-thread
                // method. The reload is posted back to the main thread because addSource has to
                // run there.
                appExecutors.diskIO().execute(() -> {
                    saveCallResult(response.body);
                    appExecutors.mainThread().execute(() ->
                            result.addSource(loadFromDb(),
                                    newData -> setValue(Resource.success(newData))));
                });
            } else {
                onFetchFailed();
                // The error Resource carries the message, the cached data and the parsed error
                // body from ApiResponse.
                result.addSource(dbSource,
                        newData -> setValue(Resource.error(response.errorMessage, newData, response.errorCode)));
            }
        });
    }

    /**
     * Called when the network request fails.
     */
    protected void onFetchFailed() {
    }

    /**
     * Returns the same instance every time; callers observe it for loading, success and error
     * states.
     */
    public LiveData<Resource<ResultType>> asLiveData() {
        return result;
    }

    @WorkerThread
    protected abstract void saveCallResult(@Nullable RequestType item);

    @MainThread
    protected abstract boolean shouldFetch(@Nullable ResultType data);

    @NonNull
    @MainThread
    protected abstract LiveData<ResultType> loadFromDb();

    @NonNull
    @MainThread
    protected abstract LiveData<ApiResponse<RequestType>> createCall();
}
