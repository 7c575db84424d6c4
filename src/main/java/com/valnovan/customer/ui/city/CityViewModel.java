/*
 * Turns two request triggers into repository-backed LiveData through switchMap. Each new page
 * request replaces the route-favorite source and each new code replaces the city source, so
 * observers only see results of the latest request. Callers set requests with loadPage and
 * requestCode and observe the two getters.
 */
package com.valnovan.customer.ui.city;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;

import com.valnovan.common.dto.LoadPageDto;
import com.valnovan.common.mvvm.BaseViewModel;
import com.valnovan.common.util.AbsentLiveData;
import com.valnovan.common.vo.Pageable;
import com.valnovan.common.vo.Resource;
import com.valnovan.customer.data.repository.TravelRepository;
import com.valnovan.customer.data.source.db.entity.City;
import com.valnovan.customer.data.source.db.entity.RouteFavorite;

import java.util.List;

public class CityViewModel extends BaseViewModel {

    private final MutableLiveData<LoadPageDto> loadPageRequest = new MutableLiveData<>();
    private final MutableLiveData<Integer> codeRequest = new MutableLiveData<>();
    private final LiveData<Resource<Pageable<RouteFavorite>>> routeFavorites;
    private final LiveData<Resource<List<City>>> cities;

    CityViewModel(TravelRepository travelRepository) {
        // An empty LoadPageDto maps to AbsentLiveData instead of a repository call.
        routeFavorites = Transformations.switchMap(loadPageRequest, dto -> {
            if (dto.isEmpty()) {
                return AbsentLiveData.create();
            }
            return travelRepository.loadRouteFavorites(dto);
        });
        cities = Transformations.switchMap(codeRequest, code -> {
            // Only a negative code skips loading; code 0 is a real request, the one origin mode
            // sends.
            if (code < 0) {
                return AbsentLiveData.create();
            }
            return travelRepository.loadCities(code);
        });
    }

    void loadPage(int page) {
        LoadPageDto dto = new LoadPageDto(page, true, false);
        // setValue must be called on the main thread; each call re-runs the switchMap function and
        // drops the previous source.
        loadPageRequest.setValue(dto);
    }

    void requestCode(int code) {
        codeRequest.setValue(code);
    }

    LiveData<Resource<Pageable<RouteFavorite>>> getRouteFavorites() {
        return routeFavorites;
    }

    LiveData<Resource<List<City>>> getCities() {
        return cities;
    }

}
