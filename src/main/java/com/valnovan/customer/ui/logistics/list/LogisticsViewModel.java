package com.valnovan.customer.ui.logistics.list;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.Transformations;

import com.valnovan.common.data.source.db.entity.Logistics;
import com.valnovan.common.dto.LoadPageDto;
import com.valnovan.common.mvvm.BaseViewModel;
import com.valnovan.common.mvvm.Event;
import com.valnovan.common.util.AbsentLiveData;
import com.valnovan.common.vo.Pageable;
import com.valnovan.common.vo.Resource;
import com.valnovan.customer.data.repository.LogisticsRepository;

import timber.log.Timber;

/**
 * Every LoadPageDto set on pageTrigger makes pageResource switch to a new repository load.
 */
public class LogisticsViewModel extends BaseViewModel {

    private final MutableLiveData<LoadPageDto> pageTrigger = new MutableLiveData<>();
    private final LiveData<Resource<Pageable<Logistics>>> pageResource;

    LogisticsViewModel(LogisticsRepository logisticsRepository) {
        // switchMap drops the previous source on each trigger, so only the latest request's
        // results reach observers. An empty dto yields an absent result and starts no load.
        pageResource = Transformations.switchMap(pageTrigger, dto -> {
            if (dto.isEmpty()) {
                return AbsentLiveData.create();
            } else {
                return logisticsRepository.loadLogisticsPage(dto);
            }
        });
    }

    /**
     * Acts only when pageTrigger.getValue() is non-null. It then re-enables auto-load and requests page 0
     * with refresh set.
     */
    void refresh() {
        if (pageTrigger.getValue() != null) {
            enableAutoLoad();
            LoadPageDto refreshTrigger = new LoadPageDto(0, true, false);
            pageTrigger.setValue(refreshTrigger);
        }
    }

    /**
     * Returns early when pageTrigger.getValue() is null, when its page is negative, or when autoLoad
     * is false. Otherwise it posts a loading event, requests the page and watches the result.
     */
    void loadMore(int page) {
        LoadPageDto currentTrigger = pageTrigger.getValue();
        if (currentTrigger == null || currentTrigger.page < 0) {
            return;
        }
        if (!autoLoad) {
            Timber.e("没有更多数据，page=" + page);
            return;
        }
        postEvent(true);
        LoadPageDto nextTrigger = new LoadPageDto(page, false, true);
        pageTrigger.setValue(nextTrigger);
        // This temporary observer stays attached through LOADING and is removed on SUCCESS or
        // ERROR, both of which clear the loading event.
        pageResource.observeForever(new Observer<Resource<Pageable<Logistics>>>() {
            @Override
            public void onChanged(Resource<Pageable<Logistics>> listResource) {
                if (listResource == null) {
                    enableAutoLoad();
                    return;
                }
                switch (listResource.status) {
                    case SUCCESS: {
                        // A last page sets autoLoad false, so later loadMore calls return early.
                        autoLoad = !listResource.data.isLast();
                        pageResource.removeObserver(this);
                        getLiveEvent().setValue(new Event(false, null));
                        break;
                    }
                    case ERROR: {
                        // autoLoad stays true on error so the same page can be requested again.
                        autoLoad = true;
                        pageResource.removeObserver(this);
                        getLiveEvent().setValue(new Event(false, listResource.message));
                        break;
                    }
                }
            }
        });
    }

    /**
     * Refresh loads re-enable auto-load first. The third flag is false here and true only for
     * loadMore requests.
     */
    void loadPage(int page, boolean refresh) {
        LoadPageDto loadPageDto = new LoadPageDto(page, refresh, false);
        if (refresh) {
            enableAutoLoad();
        }
        pageTrigger.setValue(loadPageDto);
    }

    LiveData<Resource<Pageable<Logistics>>> getPageResource() {
        return pageResource;
    }

}
