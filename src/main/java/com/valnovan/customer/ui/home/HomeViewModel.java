/*
 * Turns two trigger values into LiveData streams for the home screen. Setting a user id switches
 * the user stream to the repository load for that id, and each loadPage call switches the
 * logistics stream to a new page load. switchMap drops the previous source when its trigger
 * changes, so only the latest request reaches observers.
 */
package com.valnovan.customer.ui.home;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;

import com.valnovan.common.data.source.db.entity.Logistics;
import com.valnovan.common.dto.LoadPageDto;
import com.valnovan.common.mvvm.BaseViewModel;
import com.valnovan.common.util.AbsentLiveData;
import com.valnovan.common.vo.Pageable;
import com.valnovan.common.vo.Resource;
import com.valnovan.common.vo.User;
import com.valnovan.customer.data.repository.LogisticsRepository;
import com.valnovan.customer.data.repository.UserRepository;

public class HomeViewModel extends BaseViewModel {

    private final MutableLiveData<String> userIdTrigger = new MutableLiveData<>();
    private final MutableLiveData<LoadPageDto> pageTrigger = new MutableLiveData<>();

    private final LiveData<User> userLiveData;
    private final LiveData<Resource<Pageable<Logistics>>> logisticsLiveData;

    HomeViewModel(UserRepository userRepository,
                  LogisticsRepository logisticsRepository) {

        // An empty id maps to AbsentLiveData, so no repository call is made. setUserId already
        // filters out null and empty ids before they reach this trigger.
        userLiveData = Transformations.switchMap(userIdTrigger, id -> {
            if (id.isEmpty()) {
                return AbsentLiveData.create();
            } else {
                return userRepository.loadUser(id);
            }
        });

        logisticsLiveData = Transformations.switchMap(pageTrigger, dto -> {
            if (dto.isEmpty()) {
                return AbsentLiveData.create();
            } else {
                return logisticsRepository.loadLogisticsPage(dto);
            }
        });
    }

    /**
     * Wraps the page number and force flag in a LoadPageDto. setValue dispatches even when the
     * page number repeats, so calling loadPage(0, true) twice starts two loads.
     */
    void loadPage(int pageNum, boolean force) {

        LoadPageDto dto = new LoadPageDto(pageNum, force, false);

        if (force) enableAutoLoad();

        pageTrigger.setValue(dto);
    }

    /**
     * A null or empty id is ignored, so the previously loaded user stays in place.
     */
    void setUserId(String id) {
        if (id != null && !id.isEmpty()) {
            userIdTrigger.setValue(id);
        }
    }

    LiveData<User> getUser() {
        return userLiveData;
    }

    LiveData<Resource<Pageable<Logistics>>> getLogistics() {
        return logisticsLiveData;
    }
}
