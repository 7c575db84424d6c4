/*
 * Turns each submitted UnlockDto into a submitRequest call on LockCarRepository and exposes the
 * newest request's Resource as LiveData.
 */
package com.valnovan.customer.ui.lock.unlock;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;
import android.arch.lifecycle.ViewModel;

import com.valnovan.common.util.AbsentLiveData;
import com.valnovan.common.vo.GenericResult;
import com.valnovan.common.vo.Resource;
import com.valnovan.customer.data.repository.LockCarRepository;
import com.valnovan.customer.dto.UnlockDto;

public class UnlockViewModel extends ViewModel {
    private final MutableLiveData<UnlockDto> dtoInput = new MutableLiveData<>();
    private final LiveData<Resource<GenericResult>> result;

    UnlockViewModel(LockCarRepository lockCarRepository) {
        // each new dto triggers an unlock request
        result = Transformations.switchMap(dtoInput, dto -> {
            if (dto.isEmpty()) {
                return AbsentLiveData.create();
            } else {
                return lockCarRepository.submitRequest(dto.getSn(), dto.getSecret());
            }
        });
    }

    public void setDto(UnlockDto dto) {
        // LiveData.setValue must run on the main thread, and it immediately re-triggers the
        // switchMap above.
        dtoInput.setValue(dto);
    }

    public LiveData<Resource<GenericResult>> getResult() {
        return result;
    }
}
