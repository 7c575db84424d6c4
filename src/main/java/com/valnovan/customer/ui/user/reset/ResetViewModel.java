/*
 * Shared view model for the reset flow: each action method posts a fresh DTO into a trigger, and
 * switchMap turns each trigger value into a repository call whose LiveData becomes the matching
 * result. A new trigger value switches the result over to the new request's source. Fragments
 * scoped to the same activity share one instance.
 */
package com.valnovan.customer.ui.user.reset;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Transformations;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.MutableLiveData;

import com.valnovan.common.dto.ForgotDto;
import com.valnovan.common.dto.ResetDto;
import com.valnovan.common.dto.VerifyCodeDto;
import com.valnovan.common.util.AbsentLiveData;
import com.valnovan.common.vo.GenericResult;
import com.valnovan.common.vo.Resource;
import com.valnovan.customer.data.repository.UserRepository;

public class ResetViewModel extends ViewModel {

    private final MutableLiveData<VerifyCodeDto> verifyCodeTrigger = new MutableLiveData<>();
    private final MutableLiveData<ForgotDto> forgotTrigger = new MutableLiveData<>();
    private final MutableLiveData<ResetDto> resetTrigger = new MutableLiveData<>();

    private final LiveData<Resource<GenericResult>> verifyCodeResult;
    private final LiveData<Resource<GenericResult>> forgotResult;
    private final LiveData<Resource<GenericResult>> resetResult;


    /**
     * Package-private, so creation goes through the injected factory. A DTO that reports itself
     * empty maps to an absent source instead of calling the repository.
     */
    ResetViewModel(UserRepository userRepository) {
        verifyCodeResult = Transformations.switchMap(verifyCodeTrigger, codeDto -> {
            if (codeDto.isEmpty()) {
                return AbsentLiveData.create();
            } else {
                return userRepository.sendCode(codeDto.phone, codeDto.type);
            }
        });

        forgotResult = Transformations.switchMap(forgotTrigger, forgotDto -> {
            if (forgotDto.isEmpty()) {
                return AbsentLiveData.create();
            } else {
                return userRepository.verifyCode(forgotDto.phone, forgotDto.verifyCode);
            }
        });

        // Within this flow only ResetFragment observes this chain; VerifyFragment observes the
        // other two.
        resetResult = Transformations.switchMap(resetTrigger, resetDto -> {
            if (resetDto.isEmpty()) {
                return AbsentLiveData.create();
            } else {
                return userRepository.resetPassword(resetDto.name, resetDto.password, resetDto.token);
            }
        });
    }

    void requestVerifyCode(String phone, int type) {
        VerifyCodeDto dto = new VerifyCodeDto(phone, type);
        verifyCodeTrigger.setValue(dto);
    }

    void submitForgot(String phone, String code) {
        ForgotDto dto = new ForgotDto(phone, code);
        forgotTrigger.setValue(dto);
    }

    /**
     * A new DTO is set on each call, so submitting the same values again still starts a new
     * request.
     */
    void resetPassword(String name, String password, String token) {
        ResetDto dto = new ResetDto(name, password, token);
        resetTrigger.setValue(dto);
    }

    LiveData<Resource<GenericResult>> getVerifyCodeResult() {
        return verifyCodeResult;
    }

    LiveData<Resource<GenericResult>> getForgotResult() {
        return forgotResult;
    }

    LiveData<Resource<GenericResult>> getResetResult() {
        return resetResult;
    }
}
