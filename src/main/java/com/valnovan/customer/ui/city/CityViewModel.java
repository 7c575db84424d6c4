package com.valnovan.customer.ui.city;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.o;
import android.arch.lifecycle.t;

import com.valnovan.common.dto.LoadPageDto;
import com.valnovan.common.mvvm.BaseViewModel;
import com.valnovan.common.util.AbsentLiveData;
import com.valnovan.common.vo.Pageable;
import com.valnovan.common.vo.Resource;
import com.valnovan.customer.data.repository.TravelRepository;
import com.valnovan.customer.data.source.db.entity.City;
import com.valnovan.customer.data.source.db.entity.RouteFavorite;

import java.util.List;

/**
 * Holds the request inputs for favorite routes and cities. Each result is loaded again from
 * TravelRepository whenever its request changes.
 */
public class CityViewModel extends BaseViewModel {

    private final o<LoadPageDto> loadPageRequest = new o<>();
    private final o<Integer> codeRequest = new o<>();
    private final LiveData<Resource<Pageable<RouteFavorite>>> routeFavorites;
    private final LiveData<Resource<List<City>>> cities;

    CityViewModel(TravelRepository travelRepository) {
        routeFavorites = t.b(loadPageRequest, dto -> {
            // An empty page request yields AbsentLiveData instead of a repository load.
            if (dto.isEmpty()) {
                return AbsentLiveData.create();
            }
            return travelRepository.loadRouteFavorites(dto);
        });
        cities = t.b(codeRequest, code -> {
            // A negative code yields AbsentLiveData; 0 and above go to the repository.
            if (code < 0) {
                return AbsentLiveData.create();
            }
            return travelRepository.loadCities(code);
        });
    }

    void loadPage(int page) {
        LoadPageDto dto = new LoadPageDto(page, true, false);
        loadPageRequest.b(dto);
    }

    void requestCode(int code) {
        codeRequest.b(code);
    }

    LiveData<Resource<Pageable<RouteFavorite>>> getRouteFavorites() {
        return routeFavorites;
    }

    LiveData<Resource<List<City>>> getCities() {
        return cities;
    }

}
