/*
 * Maps a series id to that series' car models. requestModels sets the trigger, and the switchMap
 * turns a non-negative id into repository.loadModels and a negative one into AbsentLiveData.
 * getCarModels returns the same LiveData on every call, so an observer keeps receiving results
 * across new requests.
 */
package com.valnovan.customer.ui.car;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;

import com.valnovan.common.mvvm.BaseViewModel;
import com.valnovan.common.util.AbsentLiveData;
import com.valnovan.common.vo.Resource;
import com.valnovan.customer.data.repository.CarRepository;
import com.valnovan.customer.data.source.db.entity.CarModel;

import java.util.List;

public class CarModelViewModel extends BaseViewModel {
    private final MutableLiveData<Long> seriesIdTrigger = new MutableLiveData<>();

    private final LiveData<Resource<List<CarModel>>> carModels;

    void requestModels(long seriesId) {
        seriesIdTrigger.setValue(seriesId);
    }

    CarModelViewModel(CarRepository repository) {
        carModels = Transformations.switchMap(seriesIdTrigger, (seriesId) -> {
            if (seriesId < 0){
                return AbsentLiveData.create();
            } else {
                return repository.loadModels(seriesId);
            }
        });
    }

    LiveData<Resource<List<CarModel>>> getCarModels() {
        return carModels;
    }
}
