/*
 * Keeps push registrations in step between the server and a local table. registerPush sends one
 * registration and, when the server accepts it, stores the returned record locally.
 * syncAllPushRegs deletes each stored alias on the server and then empties the table. Neither
 * method returns a result; syncAllPushRegs reports problems only through the log.
 */
package com.valnovan.customer.data.repository;

import com.valnovan.common.AppExecutors;
import com.valnovan.common.data.source.network.ApiResponse;
import com.valnovan.common.data.source.db.entity.PushReg;
import com.valnovan.common.vo.GenericResult;
import com.valnovan.common.vo.Resource;
import com.valnovan.customer.data.source.db.dao.PushRegDao;
import com.valnovan.customer.data.source.network.CustomerService;
import com.valnovan.customer.session.SessionStore;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import timber.log.Timber;

import java.util.Locale;

public class PushRegRepository {

    private final CustomerService api;
    private final AppExecutors executors;
    private final PushRegDao pushRegDao;

    Retrofit retrofit;

    PushRegRepository(CustomerService api, AppExecutors executors, PushRegDao pushRegDao) {
        this.api = api;
        this.executors = executors;
        this.pushRegDao = pushRegDao;
    }

    // Removes every locally stored alias on the server, then clears them locally.
    public void syncAllPushRegs() {
        // Read on the calling thread before the task is queued, so every delete sends the token
        // that was current when the method was called.
        String authorization = String.format(Locale.CHINA, "%s %s", "bearer", SessionStore.token);
        executors.backgroundExecutor().execute(() -> {
            // The table is read on the background executor. Each delete is only enqueued, so the
            // loop does not wait for any response.
            for (PushReg pushReg : pushRegDao.loadAll()) {
                api.deletePushReg(authorization, pushReg.alias).enqueue(new Callback<GenericResult>() {
                    @Override
                    public void onResponse(Call<GenericResult> call, Response<GenericResult> response) {
                        ApiResponse<GenericResult> apiResponse = new ApiResponse<>(response, retrofit);
                        if (apiResponse.isSuccessful()) {
                            GenericResult data = apiResponse.body;
                            // A successful HTTP response can still carry a nonzero status, which
                            // is logged with the server's message.
                            if (data.getStatus() != 0) {
                                Timber.e(data.getMessage());
                            }
                        } else {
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
            // Runs as soon as all deletes are enqueued, so the local rows are cleared whether or
            // not the server calls later succeed.
            pushRegDao.deleteAll();
        });
    }

    public void registerPush(PushReg pushReg) {
        String authorization = String.format(Locale.CHINA, "%s %s", "bearer", SessionStore.token);
        // Posts the registration with the current session token. The record stored locally is the
        // one the server returns, not the argument.
        api.registerPush(authorization, pushReg).enqueue(new Callback<PushReg>() {
            @Override
            public void onResponse(Call<PushReg> call, Response<PushReg> response) {
                ApiResponse<PushReg> apiResponse = new ApiResponse<>(response, retrofit);
                if (apiResponse.isSuccessful()) {
                    PushReg data = apiResponse.body;
                    Resource.success(data);
                    // The insert is handed to the background executor instead of running in the
                    // callback.
                    executors.backgroundExecutor().execute(() -> pushRegDao.insert(data));
                } else {
                    Resource.error(apiResponse.errorMessage, apiResponse.body, apiResponse.errorCode);
                }
            }

            @Override
            public void onFailure(Call<PushReg> call, Throwable t) {
                ApiResponse<PushReg> apiResponse = new ApiResponse<>(t);
                Resource.error(apiResponse.errorMessage, null, null);
            }
        });
    }
}
