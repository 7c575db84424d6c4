/*
 * Exposes favorites, brands and series as LiveData, and each switches to a repository load
 * whenever its trigger receives a value. The fragment sets a trigger through a request method and
 * observes the matching getter. Nothing loads until a trigger holds a value and its result is
 * observed. A negative trigger value yields AbsentLiveData instead of a call to CarRepository.
 */
package com.valnovan.customer.ui.car;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;

import com.valnovan.common.mvvm.BaseViewModel;
import com.valnovan.common.util.AbsentLiveData;
import com.valnovan.common.vo.Resource;
import com.valnovan.customer.data.repository.CarRepository;
import com.valnovan.customer.data.source.db.entity.CarBrand;
import com.valnovan.customer.data.source.db.entity.CarModelFavorite;
import com.valnovan.customer.data.source.db.entity.CarSeries;

import java.util.List;

public class CarBrandViewModel extends BaseViewModel {
    private final MutableLiveData<Integer> favoritesTrigger = new MutableLiveData<>();

    private final MutableLiveData<Integer> brandsTrigger = new MutableLiveData<>();

    private final MutableLiveData<Long> seriesTrigger = new MutableLiveData<>();

    private final LiveData<Resource<List<CarModelFavorite>>> favorites;

    private final LiveData<Resource<List<CarBrand>>> brands;

    private final LiveData<Resource<List<CarSeries>>> series;

    /**
     * Only the sign of the trigger matters: 0 loads favorites and -1 switches to the absent
     * source. Every call passes through the switchMap again, even with an unchanged value.
     */
    void requestFavorites(int trigger) {
        favoritesTrigger.setValue(trigger);
    }

    void requestSeries(long brandId) {
        seriesTrigger.setValue(brandId);
    }

    void requestBrands(int trigger) {
        brandsTrigger.setValue(trigger);
    }

    CarBrandViewModel(CarRepository repository) {
        favorites = Transformations.switchMap(favoritesTrigger, input -> {
           if (input < 0) {
               return AbsentLiveData.create();
           } else {
               return repository.loadFavorites();
           }
        });

        brands = Transformations.switchMap(brandsTrigger, input -> {
            if (input < 0) {
                return AbsentLiveData.create();
            } else {
                return repository.loadBrands();
            }
        });

        // Series for brand 12 come from repository.loadSeries(12). Selecting another brand
        // replaces the observed source, and the previous source stops feeding series.
        series = Transformations.switchMap(seriesTrigger, id -> {
            if (id < 0) {
                return AbsentLiveData.create();
            } else {
                return repository.loadSeries(id);
            }
        });
    }

    LiveData<Resource<List<CarModelFavorite>>> getFavorites() {
        return favorites;
    }

    LiveData<Resource<List<CarBrand>>> getBrands() {
        return brands;
    }

    LiveData<Resource<List<CarSeries>>> getSeries() {
        return series;
    }
}
