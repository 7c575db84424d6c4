/*
 * Requests the newest app version from CustomerService and reports it through a LiveData that
 * starts at loading and later turns into success or error. Each call builds its own LiveData, so
 * separate callers never share a result. The package-private retrofit field is passed to
 * ApiResponse with every server response.
 */
package com.valnovan.customer.data.repository;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.valnovan.common.data.source.network.ApiResponse;
import com.valnovan.common.vo.AppVersion;
import com.valnovan.common.vo.Resource;
import com.valnovan.customer.data.source.network.CustomerService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AppVersionRepository {
    Retrofit retrofit;

    private final CustomerService service;

    AppVersionRepository(CustomerService service) {
        this.service = service;
    }

    public LiveData<Resource<AppVersion>> fetchAppVersion(int levelCode) {
        final MutableLiveData<Resource<AppVersion>> result = new MutableLiveData<>();
        // setValue must run on the main thread, so fetchAppVersion has to be called from it;
        // Retrofit's enqueue callbacks below also arrive on the main thread on Android.
        result.setValue(Resource.loading(null));

        service.getNewestVersion(0,0)
                .enqueue(new Callback<AppVersion>() {
                    @Override
                    public void onResponse(Call<AppVersion> call, Response<AppVersion> response) {
                        ApiResponse<AppVersion> apiResponse = new ApiResponse<>(response, retrofit);
                        if (apiResponse.isSuccessful()) {
                            AppVersion item = apiResponse.body;
                            result.setValue(Resource.success(item));
                        } else {
                            result.setValue(Resource.error(apiResponse.errorMessage, apiResponse.body, apiResponse.errorCode));
                        }
                    }

                    @Override
                    public void onFailure(Call<AppVersion> call, Throwable t) {
                        // A transport failure yields no body and no error code, so both are null.
                        ApiResponse<AppVersion> apiResponse = new ApiResponse<>(t);
                        result.setValue(Resource.error(apiResponse.errorMessage, null, null));
                    }
                });
        return result;
    }
}
