/*
 * Turns each submitted serial and mark into a repository lock lookup, exposed as a single LiveData
 * that follows only the latest submission.
 */
package com.valnovan.customer.ui.lock.checkin;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;
import android.arch.lifecycle.ViewModel;

import com.valnovan.common.util.AbsentLiveData;
import com.valnovan.common.vo.Resource;
import com.valnovan.customer.data.repository.LockRepository;
import com.valnovan.customer.data.source.db.entity.Lock;

public class LockCheckinViewModel extends ViewModel {

  private final MutableLiveData<Params> input = new MutableLiveData<>();
  private final LiveData<Resource<Lock>> result;

  LockCheckinViewModel(LockRepository repository) {
    // switchMap detaches the previous lookup's LiveData on every submit, so an earlier, slower
    // result cannot reach the fragment. Invalid params map to AbsentLiveData.create() instead of
    // calling loadLock.
    result = Transformations.switchMap(input, params -> params.isInvalid() ?
        AbsentLiveData.create() : repository.loadLock(params.sn, params.mark));
  }

  public void submit(Params params) {
    input.setValue(params);
  }

  public LiveData<Resource<Lock>> getResult() {
    return result;
  }

  public static class Params {

    public final String sn;
    public final String mark;

    Params(String sn, String mark) {
      // Only the serial is trimmed: " A1 " becomes "A1", and "  " becomes empty, which isInvalid
      // rejects. The mark is kept exactly as entered.
      this.sn = sn == null ? null : sn.trim();
      this.mark = mark;
    }

    boolean isInvalid() {
      return sn == null
          || sn.length() == 0
          || mark == null
          || mark.length() == 0;
    }
  }
}
