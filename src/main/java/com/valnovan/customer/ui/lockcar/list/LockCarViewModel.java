/*
 * Drives the paged lock-car list: every load is a LockcarPageDto pushed into pageRequest, and
 * switchMap turns the latest request into the repository's result stream. Page-0 loads come from
 * loadPage, reload and retry. loadNextPage also watches the stream until its page succeeds or
 * fails, updating the inherited autoLoad flag and posting finish events. autoLoad blocks further
 * next-page requests once a page reports that it is the last.
 */
package com.valnovan.customer.ui.lockcar.list;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.Transformations;

import com.valnovan.common.mvvm.BaseViewModel;
import com.valnovan.common.mvvm.Event;
import com.valnovan.common.util.AbsentLiveData;
import com.valnovan.common.vo.Pageable;
import com.valnovan.common.vo.Resource;
import com.valnovan.customer.data.repository.LockCarRepository;
import com.valnovan.customer.dto.LockcarPageDto;
import com.valnovan.customer.vo.LockCar;

import timber.log.Timber;

public class LockCarViewModel extends BaseViewModel {

  private final MutableLiveData<LockcarPageDto> pageRequest = new MutableLiveData<>();
  private final LiveData<Resource<Pageable<LockCar>>> lockCars;

  LockCarViewModel(LockCarRepository repository) {
    lockCars = Transformations.switchMap(pageRequest,
        request -> {
          // An empty request yields an absent source instead of a repository call.
          if (request.isEmpty()) {
            return AbsentLiveData.create();
          } else {
            return repository.loadLockCars(request);
          }
        });
  }

  void reload(int filterType) {
    // Only reloads after some request has been made; before that, the call is ignored.
    if (pageRequest.getValue() != null) {
      enableAutoLoad();
      pageRequest.setValue(new LockcarPageDto(0, filterType, true, false));
    }
  }

  void loadNextPage(int page, int filterType) {
    LockcarPageDto current = pageRequest.getValue();
    // A missing request or one with a negative page blocks paging, so the first page has to come
    // from loadPage.
    if (current == null || current.page < 0) {
      return;
    } else if (!autoLoad) {
      Timber.e("没有更多数据，page=" + page);
      return;
    } else {
      postEvent(true);
      LockcarPageDto nextRequest = new LockcarPageDto(page, filterType, false, true);
      pageRequest.setValue(nextRequest);
      // A temporary forever-observer watches for this page's outcome and removes itself on SUCCESS
      // or ERROR, ignoring other states. For example, a success with isLast true leaves autoLoad
      // false, so the next scroll only logs.
      lockCars.observeForever(
          new Observer<Resource<Pageable<LockCar>>>() {
            @Override
            public void onChanged(Resource<Pageable<LockCar>> resource) {
              if (resource == null) {
                enableAutoLoad();
              } else {
                switch (resource.status) {
                  case SUCCESS:
                    // autoLoad stays on only if the loaded page is not the last.
                    autoLoad = !resource.data.isLast();
                    lockCars.removeObserver(this);
                    getLiveEvent().setValue(new Event(false, null));
                    break;
                  case ERROR:
                    // After an error paging stays enabled so the next scroll can try again, and
                    // the error message is sent as an event.
                    autoLoad = true;
                    lockCars.removeObserver(this);
                    getLiveEvent().setValue(new Event(false, resource.message));
                    break;
                }
              }
            }
          });
    }
  }

  void loadPage(int page, int filterType, boolean refresh) {
    LockcarPageDto nextRequest = new LockcarPageDto(page, filterType, refresh, false);
    // Only refreshes turn paging back on; a plain page load keeps the current autoLoad state.
    if (refresh) {
      enableAutoLoad();
    }
    pageRequest.setValue(nextRequest);
  }

  LiveData<Resource<Pageable<LockCar>>> getLockCars() {
    return lockCars;
  }

  public void retry() {
    LockcarPageDto current = pageRequest.getValue();
    // setValue notifies observers even for the same object, so switchMap runs the mapping again
    // for the current request.
    if (current != null && current.page >= 0) {
      pageRequest.setValue(current);
    }
  }
}
