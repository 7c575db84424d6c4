package com.valnovan.customer.ui.lockcar.map;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;
import android.arch.lifecycle.ViewModel;

import com.valnovan.common.util.AbsentLiveData;
import com.valnovan.common.vo.Resource;
import com.valnovan.customer.data.repository.LockCarGpsRepository;
import com.valnovan.customer.data.repository.LockCarRepository;
import com.valnovan.customer.data.source.db.entity.LockCarGps;
import com.valnovan.customer.vo.LockCar;

import java.util.List;

/**
 * Turns a car id into the car and its GPS fixes for the geofence map.
 */
public class GeofenceActivityViewModel extends ViewModel {

    private final MutableLiveData<Long> carId = new MutableLiveData<>();
    private final LiveData<Resource<LockCar>> lockCar;
    private final LiveData<Resource<List<LockCarGps>>> gpsList;

    GeofenceActivityViewModel(LockCarRepository repository, LockCarGpsRepository gpsRepository) {
        lockCar = Transformations.switchMap(carId,
                id -> id < 0 ? AbsentLiveData.create() : repository.loadLockCar(id));
        gpsList = Transformations.switchMap(carId,
                id -> id < 0 ? AbsentLiveData.create() : gpsRepository.loadLockCarGps(id));
    }

    /**
     * Loads the car and its GPS fixes; the same id set again, as after a rotation, is skipped.
     */
    void loadLockCar(long id) {
        Long input = carId.getValue();
        if (input == null || input != id) {
            carId.setValue(id);
        }
    }

    LiveData<Resource<LockCar>> getLockCar() {
        return lockCar;
    }

    LiveData<Resource<List<LockCarGps>>> getGpsList() {
        return gpsList;
    }
}
