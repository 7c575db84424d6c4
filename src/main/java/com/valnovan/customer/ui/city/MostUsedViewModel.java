/*
 * Maps three request triggers to repository LiveData through switchMap. An id loads a lock car, an
 * UnlockDto submits its sn and secret as an unlock request, and a second id loads GPS records. A
 * negative id or an empty dto yields AbsentLiveData rather than a repository call. Each newly set
 * request replaces the previous source for that result.
 */
package com.valnovan.customer.ui.city;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;

import com.valnovan.common.mvvm.BaseViewModel;
import com.valnovan.common.util.AbsentLiveData;
import com.valnovan.common.vo.GenericResult;
import com.valnovan.common.vo.Resource;
import com.valnovan.customer.data.repository.LockCarGpsRepository;
import com.valnovan.customer.data.repository.LockCarRepository;
import com.valnovan.customer.data.source.db.entity.LockCarGps;
import com.valnovan.customer.dto.UnlockDto;
import com.valnovan.customer.vo.LockCar;

import java.util.List;

public class MostUsedViewModel extends BaseViewModel {

    private final MutableLiveData<Long> idRequest = new MutableLiveData<>();
    private final MutableLiveData<UnlockDto> unlockRequest = new MutableLiveData<>();
    private final MutableLiveData<Long> gpsRequest = new MutableLiveData<>();
    private final LiveData<Resource<LockCar>> lockCarResult;
    private final LiveData<Resource<GenericResult>> unlockResult;
    private final LiveData<Resource<List<LockCarGps>>> gpsResult;

    MostUsedViewModel(LockCarRepository lockCarRepository, LockCarGpsRepository gpsRepository) {
        // A new id stops the previous lock car source from reaching observers.
        lockCarResult = Transformations.switchMap(idRequest, id -> {
            if (id < 0) {
                return AbsentLiveData.create();
            }
            return lockCarRepository.loadLockCar(id);
        });
        // switchMap runs this function for every value set, so setting an equal dto again calls
        // submitRequest again.
        unlockResult = Transformations.switchMap(unlockRequest, dto -> {
            if (dto.isEmpty()) {
                return AbsentLiveData.create();
            }
            return lockCarRepository.submitRequest(dto.getSn(), dto.getSecret());
        });
        // Uses its own id trigger, separate from idRequest, so GPS and lock car loads can target
        // different ids.
        gpsResult = Transformations.switchMap(gpsRequest, id -> {
            if (id < 0) {
                return AbsentLiveData.create();
            }
            return gpsRepository.loadLockCarGps(id);
        });
    }

}
