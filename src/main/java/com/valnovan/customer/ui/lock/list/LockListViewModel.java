/*
 * Turns page, bind and unbind requests into repository calls. Each input is a MutableLiveData
 * mapped by switchMap, so only the newest request's result is delivered. loadPage drives endless
 * scrolling: it replaces the page request, then watches locks until that page succeeds or fails,
 * updating the inherited autoLoad flag and posting an Event for the fragment's loading indicator.
 * reload and refresh re-send the stored request to fetch it again.
 */
package com.valnovan.customer.ui.lock.list;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.Transformations;

import com.valnovan.common.dto.LoadPageDto;
import com.valnovan.common.mvvm.BaseViewModel;
import com.valnovan.common.mvvm.Event;
import com.valnovan.common.util.AbsentLiveData;
import com.valnovan.common.vo.GenericResult;
import com.valnovan.common.vo.Pageable;
import com.valnovan.common.vo.Resource;
import com.valnovan.customer.data.repository.LockRepository;
import com.valnovan.customer.data.source.db.entity.Lock;

import timber.log.Timber;

public class LockListViewModel extends BaseViewModel {

  private final MutableLiveData<LoadPageDto> pageRequest = new MutableLiveData<>();
  private final MutableLiveData<String> bindSnRequest = new MutableLiveData<>();
  private final MutableLiveData<String> unbindSnRequest = new MutableLiveData<>();
  private final LiveData<Resource<Pageable<Lock>>> locks;
  private final LiveData<Resource<GenericResult>> bindResult;
  private final LiveData<Resource<GenericResult>> unbindResult;

  LockListViewModel(LockRepository repository) {
    // An empty DTO or an empty serial maps to AbsentLiveData.create() and never reaches the
    // repository.
    locks = Transformations.switchMap(pageRequest, dto -> dto.isEmpty() ? AbsentLiveData.create()
        : repository.loadLocks(dto));
    bindResult = Transformations.switchMap(bindSnRequest, sn -> sn.isEmpty() ? AbsentLiveData.create()
        : repository.removeLock(sn));
    unbindResult = Transformations.switchMap(unbindSnRequest, sn -> sn.isEmpty() ? AbsentLiveData.create()
        : repository.unbindLock(sn));
  }

  void loadPage(int page) {
    LoadPageDto request = pageRequest.getValue();
    // Nothing loads before requestPage has stored a first request, or while the stored page is
    // negative.
    if (request == null || request.page < 0) {
      return;
    }
    if (!autoLoad) {
      Timber.e("没有更多数据，page=" + page);
    } else {
      postEvent(true);
      // Replaces the stored request, so locks now follows this page. A later reload or refresh
      // therefore re-sends this page rather than page 0.
      request = new LoadPageDto(page, false, true);
      pageRequest.setValue(request);
      // This temporary observer removes itself on SUCCESS or ERROR and stays attached through
      // LOADING. After a success, autoLoad stays on only if the page is not the last, so once
      // isLast() is true further scrolls take the logging branch. An error turns autoLoad back on
      // so scrolling can retry.
      locks.observeForever(new Observer<Resource<Pageable<Lock>>>() {
        @Override
        public void onChanged(Resource<Pageable<Lock>> resource) {
          if (resource == null) {
            enableAutoLoad();
          } else {
            switch (resource.status) {
              case SUCCESS:
                autoLoad = !resource.data.isLast();
                locks.removeObserver(this);
                getLiveEvent().setValue(new Event(false, null));
                break;
              case ERROR:
                autoLoad = true;
                locks.removeObserver(this);
                getLiveEvent().setValue(new Event(false, resource.message));
                break;
            }
          }
        }
      });
    }
  }

  void requestPage(int page, boolean refresh) {
    LoadPageDto request = new LoadPageDto(page, refresh, false);
    // A refreshing request re-enables loading, so paging works again after an earlier last page.
    if (refresh) {
      enableAutoLoad();
    }
    pageRequest.setValue(request);
  }

  void bindSn(String sn) {
    bindSnRequest.setValue(sn);
  }

  public void unbindSn(String sn) {
    unbindSnRequest.setValue(sn);
  }

  LiveData<Resource<Pageable<Lock>>> getLocks() {
    return locks;
  }

  public LiveData<Resource<GenericResult>> getBindResult() {
    return bindResult;
  }

  LiveData<Resource<GenericResult>> getUnbindResult() {
    return unbindResult;
  }

  public void reload() {
    LoadPageDto request = pageRequest.getValue();
    if (request == null || request.page < 0) {
      return;
    }
    // Setting the same object again still fires switchMap, which calls loadLocks anew.
    pageRequest.setValue(request);
  }

  void refresh() {
    LoadPageDto request = pageRequest.getValue();
    if (request == null) {
      return;
    }
    enableAutoLoad();
    pageRequest.setValue(request);
  }
}
