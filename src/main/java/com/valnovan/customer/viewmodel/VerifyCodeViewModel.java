/*
 * Requests verification codes. requestCode packs phone and type into a VerifyCodeDto and sets it
 * on requests. The switchMap built in the constructor turns each non-empty DTO into
 * repository.sendCode and each empty one into AbsentLiveData. Because the wiring happens at
 * construction, getResult never returns null.
 */
package com.valnovan.customer.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Transformations;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.MutableLiveData;

import com.valnovan.common.dto.VerifyCodeDto;
import com.valnovan.common.util.AbsentLiveData;
import com.valnovan.common.vo.GenericResult;
import com.valnovan.common.vo.Resource;
import com.valnovan.customer.data.repository.UserRepository;

public class VerifyCodeViewModel extends ViewModel {

    /**
     * Package-visible, so classes in this package can push DTOs directly without going through
     * requestCode.
     */
    final MutableLiveData<VerifyCodeDto> requests = new MutableLiveData<>();

    private final LiveData<Resource<GenericResult>> result;

    VerifyCodeViewModel(UserRepository repository) {
        result = Transformations.switchMap(requests, input -> {
            if (input.isEmpty()) {
                return AbsentLiveData.create();
            } else {
                return repository.sendCode(input.phone, input.type);
            }
        });
    }

    public void requestCode(String phone,int type) {
        VerifyCodeDto value = new VerifyCodeDto(phone,type);
        requests.setValue(value);
    }


    public LiveData<Resource<GenericResult>> getResult() {
        return result;
    }
}
