/*
 * Exposes order operations as LiveData of Resource values. Most methods enqueue one authorized
 * Retrofit call and emit a loading state at once, then replace it with success or error from the
 * callback. Only loadOrder reads through the local database, using a NetworkBoundResource and a
 * per-order rate limiter. commitOrder also stores the returned order locally through the same
 * orderDao that loadOrder reads. Every response callback wraps the response in ApiResponse
 * together with the retrofit field, which only OrderRepositoryInjector sets in this code.
 */
package com.valnovan.customer.data.repository;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.valnovan.common.AppExecutors;
import com.valnovan.common.data.repository.NetworkBoundResource;
import com.valnovan.common.data.source.network.ApiResponse;
import com.valnovan.common.data.source.db.entity.Order;
import com.valnovan.common.dto.FilterPageDto;
import com.valnovan.common.util.RateLimiter;
import com.valnovan.common.vo.GenericResult;
import com.valnovan.common.vo.Pageable;
import com.valnovan.common.vo.Resource;
import com.valnovan.customer.data.source.db.dao.OrderCarDao;
import com.valnovan.customer.data.source.db.dao.OrderDao;
import com.valnovan.customer.data.source.network.CustomerService;
import com.valnovan.customer.dto.OrderCommitDto;
import com.valnovan.customer.dto.OrderCreateDto;
import com.valnovan.customer.session.SessionStore;
import com.valnovan.customer.vo.OrderPrice;
import com.valnovan.customer.vo.OrderTrace;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class OrderRepository {

    private final CustomerService api;

    /**
     * Package-private so that OrderRepositoryInjector can set it after construction; it stays null
     * until then.
     */
    Retrofit retrofit;

    /**
     * Keyed by the order id cast to int and built with a ten-minute window; used only by
     * loadOrder.
     */
    private RateLimiter<Integer> orderLimiter = new RateLimiter<>(10, TimeUnit.MINUTES);

    private final OrderDao orderDao;
    private final AppExecutors executors;
    private final OrderCarDao orderCarDao;

    OrderRepository(CustomerService api, AppExecutors executors, OrderDao orderDao, OrderCarDao orderCarDao) {
        this.api = api;
        this.orderDao = orderDao;
        this.executors = executors;
        this.orderCarDao = orderCarDao;
    }

    /**
     * Fetches the price breakdown of one order straight from the server. Nothing is cached, so
     * each call makes a new request and returns a new LiveData.
     */
    public LiveData<Resource<OrderPrice>> getOrderPrice(long orderId) {
        MutableLiveData<Resource<OrderPrice>> result = new MutableLiveData<>();
        // Observers see the loading state immediately. Because setValue is used, the method must
        // be called on the main thread.
        result.setValue(Resource.loading(null));

        // The token is read once, when the method is called, so a token change afterwards does not
        // affect this request.
        String authorization = String.format(Locale.CHINA, "%s %s", "bearer", SessionStore.token);
        api.getOrderPrices(authorization, orderId).enqueue(new Callback<OrderPrice>() {
            @Override
            public void onResponse(Call<OrderPrice> call, Response<OrderPrice> response) {
                // ApiResponse decides success; on error, its message, its body (if any) and its
                // error code pass straight into the Resource.
                ApiResponse<OrderPrice> apiResponse = new ApiResponse<>(response, retrofit);
                if (apiResponse.isSuccessful()) {
                    OrderPrice data = apiResponse.body;
                    result.setValue(Resource.success(data));
                } else {
                    result.setValue(Resource.error(apiResponse.errorMessage, apiResponse.body, apiResponse.errorCode));
                }
            }

            @Override
            public void onFailure(Call<OrderPrice> call, Throwable t) {
                // A transport failure has no body and no code, so both stay null in the error
                // Resource.
                ApiResponse<OrderPrice> apiResponse = new ApiResponse<>(t);
                result.setValue(Resource.error(apiResponse.errorMessage, null, null));
            }
        });

        return result;
    }

    /**
     * Requests one page of sent orders using the DTO's page number and filter. The result goes to
     * the caller without touching the database.
     */
    public LiveData<Resource<Pageable<Order>>> getOrderPage(FilterPageDto dto) {
        MutableLiveData<Resource<Pageable<Order>>> result = new MutableLiveData<>();
        result.setValue(Resource.loading(null));

        String authorization = String.format(Locale.CHINA, "%s %s", "bearer", SessionStore.token);
        api.getSentOrders(authorization, dto.page, dto.filter).enqueue(new Callback<Pageable<Order>>() {
            @Override
            public void onResponse(Call<Pageable<Order>> call, Response<Pageable<Order>> response) {
                ApiResponse<Pageable<Order>> apiResponse = new ApiResponse<>(response, retrofit);
                if (apiResponse.isSuccessful()) {
                    Pageable<Order> data = apiResponse.body;
                    result.setValue(Resource.success(data));
                } else {
                    result.setValue(Resource.error(apiResponse.errorMessage, apiResponse.body, apiResponse.errorCode));
                }
            }

            @Override
            public void onFailure(Call<Pageable<Order>> call, Throwable t) {
                ApiResponse<Pageable<Order>> apiResponse = new ApiResponse<>(t);
                result.setValue(Resource.error(apiResponse.errorMessage, null, null));
            }
        });

        return result;
    }

    public LiveData<Resource<Order>> commitOrder(OrderCommitDto dto) {
        MutableLiveData<Resource<Order>> result = new MutableLiveData<>();
        result.setValue(Resource.loading(null));

        String authorization = String.format(Locale.CHINA, "%s %s", "bearer", SessionStore.token);
        // The order id is passed as its own argument as well as inside the DTO sent as the body.
        api.commitOrder(authorization, dto.getOrderId(), dto).enqueue(new Callback<Order>() {
            @Override
            public void onResponse(Call<Order> call, Response<Order> response) {
                ApiResponse<Order> apiResponse = new ApiResponse<>(response, retrofit);
                if (apiResponse.isSuccessful()) {
                    Order order = apiResponse.body;
                    // Success is emitted before the order is stored, so loadOrder observers of
                    // this order see the change after this observer does.
                    result.setValue(Resource.success(order));
                    // Storing the committed order lets loadOrder pick it up from the database. The
                    // write runs on the background executor rather than in the callback.
                    executors.backgroundExecutor().execute(() -> orderDao.insertOrder(order));
                } else {
                    result.setValue(Resource.error(apiResponse.errorMessage, apiResponse.body, apiResponse.errorCode));
                }
            }

            @Override
            public void onFailure(Call<Order> call, Throwable t) {
                ApiResponse<Order> apiResponse = new ApiResponse<>(t);
                result.setValue(Resource.error(apiResponse.errorMessage, null, null));
            }
        });

        return result;
    }

    /**
     * Creates an order on the server. Unlike commitOrder, the returned order is not written to the
     * database.
     */
    public LiveData<Resource<Order>> createOrder(OrderCreateDto dto) {
        MutableLiveData<Resource<Order>> result = new MutableLiveData<>();
        result.setValue(Resource.loading(null));

        String authorization = String.format(Locale.CHINA, "%s %s", "bearer", SessionStore.token);
        api.createOrder(authorization, dto).enqueue(new Callback<Order>() {
            @Override
            public void onResponse(Call<Order> call, Response<Order> response) {
                ApiResponse<Order> apiResponse = new ApiResponse<>(response, retrofit);
                if (apiResponse.isSuccessful()) {
                    Order order = apiResponse.body;
                    result.setValue(Resource.success(order));
                } else {
                    result.setValue(Resource.error(apiResponse.errorMessage, apiResponse.body, apiResponse.errorCode));
                }
            }

            @Override
            public void onFailure(Call<Order> call, Throwable t) {
                ApiResponse<Order> apiResponse = new ApiResponse<>(t);
                result.setValue(Resource.error(apiResponse.errorMessage, null, null));
            }
        });

        return result;
    }

    /**
     * Each call builds a new resource, while orderLimiter is shared across all calls and all
     * orders.
     */
    public LiveData<Resource<Order>> loadOrder(long orderId) {
        // The database is the source of the emitted value. The network only refreshes it, subject
        // to orderLimiter.
        return new NetworkBoundResource<Order, Order>(executors) {

            @Override
            protected void onFetchFailed() {
                super.onFetchFailed();
                // Clears this order's limiter entry when a fetch fails.
                orderLimiter.reset((int) orderId);
            }

            @Override
            protected void saveCallResult(Order item) {
                // A null body leaves the stored order unchanged.
                if (item != null) {
                    orderDao.insertOrder(item);
                }
            }

            @Override
            protected boolean shouldFetch(Order data) {
                // Whether the database already holds the order plays no part; only the limiter
                // decides. The cast keeps the low 32 bits of the id, so ids 4294967297 and 1 share
                // one limiter key.
                return orderLimiter.tryAcquire((int) orderId);
            }

            @Override
            protected LiveData<Order> loadFromDb() {
                // Reads the order by id from orderDao, the same DAO that saveCallResult and
                // commitOrder write to.
                return orderDao.getOrder(orderId);
            }

            @Override
            protected LiveData<ApiResponse<Order>> createCall() {
                String authorization = String.format(Locale.CHINA, "%s %s", "bearer", SessionStore.token);
                return api.getOrder(authorization, orderId);
            }
        }.asLiveData();
    }

    /**
     * Returns the trace entries of an order straight from the server, uncached.
     */
    public LiveData<Resource<List<OrderTrace>>> getOrderTrace(long orderId) {
        MutableLiveData<Resource<List<OrderTrace>>> result = new MutableLiveData<>();
        result.setValue(Resource.loading(null));

        String authorization = String.format(Locale.CHINA, "%s %s", "bearer", SessionStore.token);
        api.getOrderTraces(authorization, orderId).enqueue(new Callback<List<OrderTrace>>() {
            @Override
            public void onResponse(Call<List<OrderTrace>> call, Response<List<OrderTrace>> response) {
                ApiResponse<List<OrderTrace>> apiResponse = new ApiResponse<>(response, retrofit);
                if (apiResponse.isSuccessful()) {
                    List<OrderTrace> data = apiResponse.body;
                    result.setValue(Resource.success(data));
                } else {
                    result.setValue(Resource.error(apiResponse.errorMessage, apiResponse.body, apiResponse.errorCode));
                }
            }

            @Override
            public void onFailure(Call<List<OrderTrace>> call, Throwable t) {
                ApiResponse<List<OrderTrace>> apiResponse = new ApiResponse<>(t);
                result.setValue(Resource.error(apiResponse.errorMessage, null, null));
            }
        });

        return result;
    }

    /**
     * Queries the server for the order's insurance and passes its GenericResult through unchanged,
     * uncached.
     */
    public LiveData<Resource<GenericResult>> loadInsurance(long orderId) {
        MutableLiveData<Resource<GenericResult>> result = new MutableLiveData<>();
        result.setValue(Resource.loading(null));

        String authorization = String.format(Locale.CHINA, "%s %s", "bearer", SessionStore.token);
        api.getOrderInsurance(authorization, orderId).enqueue(new Callback<GenericResult>() {
            @Override
            public void onResponse(Call<GenericResult> call, Response<GenericResult> response) {
                ApiResponse<GenericResult> apiResponse = new ApiResponse<>(response, retrofit);
                if (apiResponse.isSuccessful()) {
                    GenericResult data = apiResponse.body;
                    result.setValue(Resource.success(data));
                } else {
                    result.setValue(Resource.error(apiResponse.errorMessage, apiResponse.body, apiResponse.errorCode));
                }
            }

            @Override
            public void onFailure(Call<GenericResult> call, Throwable t) {
                ApiResponse<GenericResult> apiResponse = new ApiResponse<>(t);
                result.setValue(Resource.error(apiResponse.errorMessage, null, null));
            }
        });

        return result;
    }
}
