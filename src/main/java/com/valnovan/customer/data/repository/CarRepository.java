/*
 * Serves car brands, series, models and favorite models to callers as LiveData of Resource. Brands
 * and favorites go through NetworkBoundResource, which is given the DAO query as the database
 * source, a fetch rule that asks the network on every call, and a save step that writes non-empty
 * responses into the DAO. Series and models are fetched with a Retrofit enqueue and posted
 * straight into a new MutableLiveData, without touching the database. Every request builds an auth
 * string of "bearer " plus SessionStore.accessToken when the request is made, so a token stored in
 * the session is picked up by the next call.
 */
package com.valnovan.customer.data.repository;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.valnovan.common.AppExecutors;
import com.valnovan.common.data.repository.NetworkBoundResource;
import com.valnovan.common.data.source.network.ApiResponse;
import com.valnovan.common.vo.Resource;
import com.valnovan.customer.data.source.db.dao.CarBrandDao;
import com.valnovan.customer.data.source.db.dao.CarModelDao;
import com.valnovan.customer.data.source.db.dao.CarModelFavoriteDao;
import com.valnovan.customer.data.source.db.dao.CarSeriesDao;
import com.valnovan.customer.data.source.db.entity.CarBrand;
import com.valnovan.customer.data.source.db.entity.CarModel;
import com.valnovan.customer.data.source.db.entity.CarModelFavorite;
import com.valnovan.customer.data.source.db.entity.CarSeries;
import com.valnovan.customer.data.source.network.CustomerService;
import com.valnovan.customer.session.SessionStore;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import java.util.List;
import java.util.Locale;

/**
 * 车辆信息数据仓库
 */
public class CarRepository {

    /**
     * Retrofit service whose methods return either LiveData of ApiResponse, for
     * NetworkBoundResource, or a Call that is enqueued by hand.
     */
    private final CustomerService remoteSource;
    /**
     * Handed to each NetworkBoundResource; this class does not run work on the executors itself.
     */
    private final AppExecutors appExecutors;
    private final CarBrandDao carBrandDao;
    private final CarSeriesDao carSeriesDao;
    private final CarModelDao carModelDao;
    private final CarModelFavoriteDao carModelFavoriteDao;
    /**
     * Package-private and not set by the constructor, so it is assigned from within the package;
     * it is passed to ApiResponse with each series and model response.
     */
    Retrofit retrofit;

    /**
     * Package-private, so instances are built inside this package; every dependency except
     * retrofit is fixed here.
     */
    CarRepository(CustomerService remoteSource, AppExecutors appExecutors,
                  CarBrandDao carBrandDao, CarSeriesDao carSeriesDao,
                  CarModelDao carModelDao, CarModelFavoriteDao carModelFavoriteDao){
        this.remoteSource = remoteSource;
        this.appExecutors = appExecutors;
        this.carBrandDao = carBrandDao;
        this.carSeriesDao = carSeriesDao;
        this.carModelDao = carModelDao;
        this.carModelFavoriteDao = carModelFavoriteDao;
    }

    public LiveData<Resource<List<CarBrand>>> loadBrands(){
        return new NetworkBoundResource<List<CarBrand>, List<CarBrand>>(appExecutors){
            @Override
            protected void saveCallResult(List<CarBrand> item) {
                // A null or empty response is skipped, so the rows already stored stay as they
                // were rather than being cleared.
                if(item != null && !item.isEmpty()){
                    carBrandDao.insertAll(item);
                }
            }

            @Override
            protected boolean shouldFetch(List<CarBrand> data) {
                // Always true: every loadBrands call goes to the network, whatever the database
                // already holds.
                return true;
            }

            @Override
            protected LiveData<List<CarBrand>> loadFromDb() {
                return carBrandDao.getAll();
            }

            @Override
            protected LiveData<ApiResponse<List<CarBrand>>> createCall() {
                // Read when the call is created, so with an access token of abc the string is
                // "bearer abc".
                String auth = String.format(Locale.CHINA, "%s %s", "bearer", SessionStore.accessToken);
                return remoteSource.getCarBrands(auth);
            }
        }.asLiveData();
    }

    public LiveData<Resource<List<CarSeries>>> loadSeries(long brand){
        // A new LiveData for each call, so loads for different brands do not overwrite each
        // other's results.
        MutableLiveData<Resource<List<CarSeries>>> result = new MutableLiveData<>();
        // Set on the calling thread before the request starts; setValue requires the main thread,
        // so loadSeries must be called from it.
        result.setValue(Resource.loading(null));
        String auth = String.format(Locale.CHINA, "%s %s", "bearer", SessionStore.accessToken);
        // Retrofit on Android delivers these callbacks on the main thread, which is what lets them
        // call setValue.
        remoteSource.getCarSeries(auth, brand).enqueue(new Callback<List<CarSeries>>() {
            @Override
            public void onResponse(Call<List<CarSeries>> call, Response<List<CarSeries>> response) {
                ApiResponse<List<CarSeries>> apiResponse = new ApiResponse<>(response, retrofit);
                // On success the list is passed on without being saved; otherwise the error keeps
                // ApiResponse's message, whatever body it holds, and its error code.
                if(apiResponse.isSuccessful()){
                    List<CarSeries> series = apiResponse.body;
                    result.setValue(Resource.success(series));
                }else{
                    result.setValue(Resource.error(apiResponse.errorMessage, apiResponse.body, apiResponse.errorCode));
                }
            }

            @Override
            public void onFailure(Call<List<CarSeries>> call, Throwable t) {
                // Transport failures land here; ApiResponse turns the throwable into a message,
                // and the error carries no data and no code.
                ApiResponse<List<CarSeries>> apiResponse = new ApiResponse<>(t);
                result.setValue(Resource.error(apiResponse.errorMessage, null, null));
            }
        });
        return result;
    }

    public LiveData<Resource<List<CarModel>>> loadModels(long series){
        // Same flow as loadSeries, keyed by series id instead of brand id.
        MutableLiveData<Resource<List<CarModel>>> result = new MutableLiveData<>();
        result.setValue(Resource.loading(null));
        String auth = String.format(Locale.CHINA, "%s %s", "bearer", SessionStore.accessToken);
        remoteSource.getCarModels(auth, series).enqueue(new Callback<List<CarModel>>() {
            @Override
            public void onResponse(Call<List<CarModel>> call, Response<List<CarModel>> response) {
                ApiResponse<List<CarModel>> apiResponse = new ApiResponse<>(response, retrofit);
                if(apiResponse.isSuccessful()){
                    List<CarModel> carModels = apiResponse.body;
                    result.setValue(Resource.success(carModels));
                }else{
                    result.setValue(Resource.error(apiResponse.errorMessage, apiResponse.body, apiResponse.errorCode));
                }
            }

            @Override
            public void onFailure(Call<List<CarModel>> call, Throwable t) {
                ApiResponse<List<CarModel>> apiResponse = new ApiResponse<>(t);
                result.setValue(Resource.error(apiResponse.errorMessage, null, null));
            }
        });
        return result;
    }

    public LiveData<Resource<List<CarModelFavorite>>> loadFavorites(){
        return new NetworkBoundResource<List<CarModelFavorite>, List<CarModelFavorite>>(appExecutors){
            @Override
            protected void saveCallResult(List<CarModelFavorite> item) {
                // Favorites are written through insertFavorites only when the response has at
                // least one entry.
                if(item != null && !item.isEmpty()){
                    carModelFavoriteDao.insertFavorites(item);
                }
            }

            @Override
            protected boolean shouldFetch(List<CarModelFavorite> data) {
                // Always true, so each call refreshes the favorites from the server.
                return true;
            }

            @Override
            protected LiveData<List<CarModelFavorite>> loadFromDb() {
                return carModelFavoriteDao.getAllFavorites();
            }

            @Override
            protected LiveData<ApiResponse<List<CarModelFavorite>>> createCall() {
                String auth = String.format(Locale.CHINA, "%s %s", "bearer", SessionStore.accessToken);
                return remoteSource.getFavoriteCarModels(auth);
            }
        }.asLiveData();
    }
}
