package com.valnovan.customer.ui.lockcar.detail;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.o;
import android.arch.lifecycle.t;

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

/**
 * Turns a car id and unlock requests into car, GPS and unlock results for the detail screen.
 */
public class LockCarDetailViewModel extends BaseViewModel {

  private final o<Long> carId = new o<>();
  private final LiveData<Resource<LockCar>> lockCar;

  private final o<UnlockDto> unlockRequest = new o<>();
  private final LiveData<Resource<GenericResult>> unlockResult;

  private final o<Long> gpsCarId = new o<>();
  private final LiveData<Resource<List<LockCarGps>>> gpsList;

  LockCarDetailViewModel(LockCarRepository repository, LockCarGpsRepository gpsRepository) {
    lockCar = t.b(carId,
        id -> id < 0 ? AbsentLiveData.create() : repository.loadLockCar(id));
    unlockResult = t.b(unlockRequest,
        request -> request.isEmpty() ? AbsentLiveData.create() : repository
            .submitRequest(request.getSn(), request.getSecret()));
    gpsList = t.b(gpsCarId,
        id ->
            id < 0 ? AbsentLiveData.create() : gpsRepository.loadLockCarGps(id));
  }

  void setCarId(long id) {
    Long input = carId.b();
    // The same id set again is skipped; setGpsCarId below has no such check and passes every id
    // through.
    if (input == null || input.longValue() != id) {
      carId.b(Long.valueOf(id));
    }
  }

  public void unlock(UnlockDto dto) {
    unlockRequest.b(dto);
  }

  void setGpsCarId(long id) {
    gpsCarId.b(Long.valueOf(id));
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
