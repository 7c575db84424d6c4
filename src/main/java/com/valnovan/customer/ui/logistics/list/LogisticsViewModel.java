package com.valnovan.customer.ui.logistics.list;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.Transformations;
import android.arch.lifecycle.o;

import com.valnovan.common.data.source.db.entity.Logistics;
import com.valnovan.common.dto.LoadPageDto;
import com.valnovan.common.mvvm.BaseViewModel;
import com.valnovan.common.mvvm.Event;
import com.valnovan.common.util.AbsentLiveData;
import com.valnovan.common.vo.Pageable;
import com.valnovan.common.vo.Resource;
import com.valnovan.customer.data.repository.LogisticsRepository;

/**
 * Every LoadPageDto set on pageTrigger makes pageResource switch to a new repository load.
 */
public class LogisticsViewModel extends BaseViewModel {

    private final o<LoadPageDto> pageTrigger = new o<>();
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
     * Acts only when pageTrigger.b() is non-null. It then re-enables auto-load and requests page 0
     * with refresh set.
     */
    void refresh() {
        if (pageTrigger.b() != null) {
            enableAutoLoad();
            LoadPageDto refreshTrigger = new LoadPageDto(0, true, false);
            pageTrigger.b(refreshTrigger);
        }
    }

    /**
     * Returns early when pageTrigger.b() is null, when its page is negative, or when hasMore is
     * false. Otherwise it posts a loading event, requests the page and watches the result.
     */
    void loadMore(int page) {
        LoadPageDto currentTrigger = pageTrigger.b();
        if (currentTrigger == null || currentTrigger.page < 0) {
            return;
        }
        if (!hasMore) {
            e.a.a_2.c("没有更多数据，page=" + page);
            return;
        }
        postEvent(true);
        LoadPageDto nextTrigger = new LoadPageDto(page, false, true);
        pageTrigger.b(nextTrigger);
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
                        // A last page sets hasMore false, so later loadMore calls return early.
                        hasMore = !listResource.data.isLast();
                        pageResource.removeObserver(this);
                        getLiveEvent().b(new Event(false, null));
                        break;
                    }
                    case ERROR: {
                        // hasMore stays true on error so the same page can be requested again.
                        hasMore = true;
                        pageResource.removeObserver(this);
                        getLiveEvent().b(new Event(false, listResource.message));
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
        pageTrigger.b(loadPageDto);
    }

    LiveData<Resource<Pageable<Logistics>>> getPageResource() {
        return pageResource;
    }

}
