/*
 * Turns three inputs into repository-backed LiveData streams for the detail screen: the car
 * record, its GPS positions and the result of an unlock request. Each input is a MutableLiveData
 * mapped with switchMap, so setting a new value drops the previous source and starts a new load.
 * Nothing loads until a value is set and an observer is active.
 */
package com.valnovan.customer.ui.lockcar.detail;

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

public class LockCarDetailViewModel extends BaseViewModel {

  private final MutableLiveData<Long> carId = new MutableLiveData<>();
  private final LiveData<Resource<LockCar>> lockCar;

  private final MutableLiveData<UnlockDto> unlockRequest = new MutableLiveData<>();
  private final LiveData<Resource<GenericResult>> unlockResult;

  private final MutableLiveData<Long> gpsCarId = new MutableLiveData<>();
  private final LiveData<Resource<List<LockCarGps>>> gpsList;

  LockCarDetailViewModel(LockCarRepository repository, LockCarGpsRepository gpsRepository) {
    // A negative id maps to AbsentLiveData instead of a repository load; for example -1 starts
    // nothing, while 42 calls loadLockCar(42).
    lockCar = Transformations.switchMap(carId,
        id -> id < 0 ? AbsentLiveData.create() : repository.loadLockCar(id));
    // An empty request, as UnlockDto.isEmpty decides, makes no unlock call; otherwise only the
    // serial and secret are submitted.
    unlockResult = Transformations.switchMap(unlockRequest,
        request -> request.isEmpty() ? AbsentLiveData.create() : repository
            .submitRequest(request.getSn(), request.getSecret()));
    gpsList = Transformations.switchMap(gpsCarId,
        id ->
            id < 0 ? AbsentLiveData.create() : gpsRepository.loadLockCarGps(id));
  }

  void setCarId(long id) {
    Long input = carId.getValue();
    // An unchanged id is skipped so switchMap does not restart the car load; for example, calling
    // again with 42 after a rotation keeps the current source.
    if (input == null || input.longValue() != id) {
      carId.setValue(Long.valueOf(id));
    }
  }

  public void unlock(UnlockDto dto) {
    unlockRequest.setValue(dto);
  }

  void setGpsCarId(long id) {
    // Unlike setCarId, this sets the value on every call, so each call restarts the GPS load even
    // for the same id.
    gpsCarId.setValue(Long.valueOf(id));
  }

  LiveData<Resource<LockCar>> getLockCar() {
    return lockCar;
  }

  LiveData<Resource<List<LockCarGps>>> getGpsList() {
    return gpsList;
  }

  LiveData<Resource<GenericResult>> getUnlockResult() {
    return unlockResult;
  }

}
