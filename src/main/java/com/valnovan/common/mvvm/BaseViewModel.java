/*
 * ViewModel base that exposes one LiveData of Event results and an autoLoad flag that starts true.
 */
package com.valnovan.common.mvvm;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.MutableLiveData;

public class BaseViewModel extends ViewModel {
    private final MutableLiveData<Event> liveEvent = new MutableLiveData<>();

    protected boolean autoLoad = true;

    protected void postEvent(boolean success) {
        // setValue must run on the main thread; events posted here never carry content.
        liveEvent.setValue(new Event(success, null));
    }

    protected void enableAutoLoad() {
        autoLoad = true;
    }

    public MutableLiveData<Event> getLiveEvent() {
        return liveEvent;
    }
}
