/*
 * Lets Retrofit service methods return LiveData of ApiResponse. get checks the declared return
 * type and extracts the body type. The adapter wraps each Call in a LiveData that enqueues the
 * call the first time it gets an active observer, then posts the wrapped response or failure.
 */
package com.valnovan.common.util.livedata;

import android.arch.lifecycle.LiveData;

import com.valnovan.common.data.source.network.ApiResponse;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Adapts service methods returning LiveData&lt;ApiResponse&lt;T&gt;&gt;; other return types are
 * left to Retrofit's default adapter.
 */
public class LiveDataCallAdapterFactory extends CallAdapter.Factory {

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Returning null tells Retrofit to try its other adapter factories.
        if (getRawType(returnType) != LiveData.class) {
            return null;
        }
        // Expects a parameterised LiveData: LiveData<ApiResponse<User>> yields ApiResponse<User>
        // here, and then User as the body type.
        Type observableType = getParameterUpperBound(0, (ParameterizedType) returnType);
        if (getRawType(observableType) != ApiResponse.class
                || !(observableType instanceof ParameterizedType)) {
            // A LiveData of anything else, or a raw ApiResponse, is rejected when Retrofit asks
            // for this adapter.
            throw new IllegalArgumentException("type must be ApiResponse<T>");
        }
        Type bodyType = getParameterUpperBound(0, (ParameterizedType) observableType);
        return new LiveDataCallAdapter<>(bodyType, retrofit);
    }

    static class LiveDataCallAdapter<R> implements CallAdapter<R, LiveData<ApiResponse<R>>> {
        private final Type responseType;
        /**
         * Kept so ApiResponse can convert error bodies with the same converters.
         */
        private final Retrofit retrofit;

        LiveDataCallAdapter(Type responseType, Retrofit retrofit) {
            this.responseType = responseType;
            this.retrofit = retrofit;
        }

        @Override
        public Type responseType() {
            return responseType;
        }

        @Override
        public LiveData<ApiResponse<R>> adapt(Call<R> call) {
            return new LiveData<ApiResponse<R>>() {
                // Enqueues the call at most once, even when observers leave and come back; later
                // activations only see the value already posted.
                AtomicBoolean started = new AtomicBoolean(false);

                @Override
                protected void onActive() {
                    super.onActive();
                    if (started.compareAndSet(false, true)) {
                        call.enqueue(new Callback<R>() {
                            @Override
                            public void onResponse(Call<R> call, Response<R> response) {
                                // postValue works from whichever thread the callback runs on.
                                postValue(new ApiResponse<>(response, retrofit));
                            }

                            @Override
                            public void onFailure(Call<R> call, Throwable throwable) {
                                postValue(new ApiResponse<R>(throwable));
                            }
                        });
                    }
                }
            };
        }
    }
}
