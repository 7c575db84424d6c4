/*
 * Turns each submitted LockDto into an addLock call on LockRepository and exposes the newest
 * request's Resource as LiveData for the fragment to observe.
 */
package com.valnovan.customer.ui.lock.lock;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;
import android.arch.lifecycle.ViewModel;

import com.valnovan.common.util.AbsentLiveData;
import com.valnovan.common.vo.Resource;
import com.valnovan.customer.data.repository.LockRepository;
import com.valnovan.customer.vo.LockCar;
import com.valnovan.customer.vo.LockDto;

public class LockViewModel extends ViewModel {
    private final MutableLiveData<LockDto> dtoInput = new MutableLiveData<>();
    private final LiveData<Resource<LockCar>> result;

    LockViewModel(LockRepository repository) {
        // each new dto triggers a lock request
        result = Transformations.switchMap(dtoInput, dto -> {
            if (dto.isEmpty()) {
                return AbsentLiveData.create();
            } else {
                return repository.addLock(dto);
            }
        });
    }

    public void setDto(LockDto dto) {
        // LiveData.setValue must run on the main thread, and it immediately re-triggers the
        // switchMap above.
        dtoInput.setValue(dto);
    }

    public LiveData<Resource<LockCar>> getResult() {
        return result;
    }
}
