/*
 * Supplies route cities, favorite routes and route services as LiveData of Resource. Cities and
 * favorite routes go through NetworkBoundResource, with the DAOs as the cached source. Route
 * services are fetched with a Retrofit enqueue and returned uncached in a new MutableLiveData.
 * Favorite-route fetches pass a per-page check against a shared RateLimiter unless the request
 * forces an update or asks for the next page, and a failed fetch resets that page's entry. Every
 * call builds a "bearer" string from SessionStore.accessToken at request time.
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
import com.valnovan.common.vo.Pageable;
import com.valnovan.common.vo.Resource;
import com.valnovan.customer.data.source.db.dao.CityDao;
import com.valnovan.customer.data.source.db.dao.RouteFavoriteDao;
import com.valnovan.customer.data.source.db.entity.City;
import com.valnovan.customer.data.source.db.entity.RouteFavorite;
import com.valnovan.customer.data.source.network.CustomerService;
import com.valnovan.customer.dto.RouteSrvDto;
import com.valnovan.customer.session.SessionStore;
import com.valnovan.customer.vo.RouteSrv;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 旅程信息数据仓库
 */
public class TravelRepository {

    private final CustomerService remoteSource;
    private final AppExecutors appExecutors;
    private final CityDao cityDao;
    private final RouteFavoriteDao routeFavoriteDao;
    /**
     * Keyed by page number and shared by every loadRouteFavorites call on this repository; it is
     * consulted only when neither forceUpdate nor next is set.
     */
    private RateLimiter<Integer> rateLimiter = new RateLimiter<>(10, TimeUnit.MINUTES);
    Retrofit retrofit;

    TravelRepository(CustomerService remoteSource, AppExecutors appExecutors,
                     CityDao cityDao, RouteFavoriteDao routeFavoriteDao) {
        this.remoteSource = remoteSource;
        this.appExecutors = appExecutors;
        this.cityDao = cityDao;
        this.routeFavoriteDao = routeFavoriteDao;
    }

    /**
     * A fromCode of 0 asks for origins; any other value asks for destinations from that city code.
     */
    public LiveData<Resource<List<City>>> loadCities(int fromCode) {
        return new NetworkBoundResource<List<City>, List<City>>(appExecutors){

            @Override
            protected void saveCallResult(List<City> item) {
                if(item != null && !item.isEmpty()){
                    // Destinations replace the old rows for this origin and are stamped with
                    // fromCode so getCitiesByFromCode finds them. Origins (0) are inserted without a
                    // delete.
                    if(fromCode > 0){
                        cityDao.deleteCitiesByFromCode(fromCode);
                        for(City city : item){
                            city.fromCode = fromCode;
                        }
                    }

                    cityDao.insertCities(item);
                }
            }

            @Override
            protected boolean shouldFetch(List<City> data) {
                // Always true, so the city list is requested from the server on every call.
                return true;
            }

            @Override
            protected LiveData<List<City>> loadFromDb() {
                // Reads the rows whose fromCode equals the argument; for destinations, that is the
                // value written in saveCallResult.
                return cityDao.getCitiesByFromCode(fromCode);
            }

            @Override
            protected LiveData<ApiResponse<List<City>>> createCall() {
                String auth = String.format(Locale.CHINA, "%s %s", "bearer", SessionStore.accessToken);
                // A negative fromCode also takes the destinations branch here, but saveCallResult
                // neither clears nor stamps its rows, because that branch needs fromCode > 0.
                return fromCode == 0 ? remoteSource.getRouteOrigins(auth) : remoteSource.getRouteDestinations(auth, fromCode);
            }
        }.asLiveData();
    }

    public LiveData<Resource<Pageable<RouteFavorite>>> loadRouteFavorites(LoadPageDto pageDto) {
        return new NetworkBoundResource<Pageable<RouteFavorite>, Pageable<RouteFavorite>>(appExecutors) {
            // Per-request flag written by saveCallResult and read by the loadFromDb mapping; it
            // starts false, so a page mapped before any save reports that more pages follow.
            boolean isLast;
            @Override
            protected void onFetchFailed() {
                // The base class's failure handling runs first.
                super.onFetchFailed();
                // Clears the limiter entry for this page when the fetch fails.
                rateLimiter.reset(pageDto.page);
            }

            @Override
            protected void saveCallResult(Pageable<RouteFavorite> item) {
                if (item != null) {
                    // A forced update empties the table before inserting, so the cache then holds
                    // only this response's page; otherwise the page's rows are inserted alongside
                    // those already stored.
                    if(pageDto.forceUpdate){
                        routeFavoriteDao.deleteAll();
                    }

                    // Set before the insert, so the mapping run for the database update that the
                    // insert causes reads the new value.
                    this.isLast = item.isLast();
                    routeFavoriteDao.insert(item.getContent());
                }
            }

            @Override
            protected boolean shouldFetch(Pageable<RouteFavorite> data) {
                // Order matters: tryAcquire is reached only when both flags are false, so forced
                // and next-page fetches never touch the limiter. Example: page 0 with neither flag
                // set fetches only if the limiter allows key 0.
                return pageDto.forceUpdate || pageDto.next || rateLimiter.tryAcquire(pageDto.page);
            }

            @Override
            protected LiveData<Pageable<RouteFavorite>> loadFromDb() {
                // Wraps the whole observed table, not just the requested page: after pages 0 and 1
                // are saved without forceUpdate, content holds both pages' rows and number is the
                // requested page.
                return Transformations.map(routeFavoriteDao.observeAll(), input -> {
                    Pageable<RouteFavorite> pageable = new Pageable<>();
                    pageable.setNumber(pageDto.page);
                    pageable.setLast(isLast);
                    pageable.setContent(input);
                    return pageable;
                });

            }

            @Override
            protected LiveData<ApiResponse<Pageable<RouteFavorite>>> createCall() {
                String auth = String.format(Locale.CHINA, "%s %s", "bearer", SessionStore.accessToken);
                // Only the page number goes to the server; forceUpdate and next affect only local
                // behaviour.
                return remoteSource.getFavoriteRoutes(auth, pageDto.page);
            }
        }.asLiveData();
    }

    public LiveData<Resource<RouteSrv>> loadRoute(RouteSrvDto routeSrvDto){
        // A new LiveData for each call, set to loading on the calling thread, which setValue
        // requires to be the main thread.
        MutableLiveData<Resource<RouteSrv>> result = new MutableLiveData<>();
        result.setValue(Resource.loading(null));
        String auth = String.format(Locale.CHINA, "%s %s", "bearer", SessionStore.accessToken);
        // From and to come straight from the DTO; the answer is not written to the database.
        remoteSource.getRouteServices(auth, routeSrvDto.getFrom(), routeSrvDto.getTo())
                .enqueue(new Callback<RouteSrv>() {
                    @Override
                    public void onResponse(Call<RouteSrv> call, Response<RouteSrv> response) {
                        ApiResponse<RouteSrv> apiResponse = new ApiResponse<>(response, retrofit);
                        // Success carries the body; an unsuccessful response becomes an error with
                        // ApiResponse's message, body and code.
                        if(apiResponse.isSuccessful()){
                            RouteSrv route = apiResponse.body;
                            result.setValue(Resource.success(route));
                        }else{
                            result.setValue(Resource.error(apiResponse.errorMessage, apiResponse.body, apiResponse.errorCode));
                        }
                    }

                    @Override
                    public void onFailure(Call<RouteSrv> call, Throwable t) {
                        // Transport failures give an error with no data and no code.
                        ApiResponse<RouteSrv> apiResponse = new ApiResponse<>(t);
                        result.setValue(Resource.error(apiResponse.errorMessage, null, null));
                    }
                });
        return result;
    }
}
