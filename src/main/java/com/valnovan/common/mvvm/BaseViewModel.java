package com.valnovan.common.mvvm;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.o;

public class BaseViewModel extends ViewModel {
    private final o<Event> liveEvent = new o<>();

    protected boolean autoLoad = true;

    /**
     * Wraps only the success flag in an Event; the event's content is always null.
     */
    protected void postEvent(boolean success) {
        liveEvent.b(new Event(success, null));
    }

    protected void enableAutoLoad() {
        autoLoad = true;
    }

    public o<Event> getLiveEvent() {
        return liveEvent;
    }
}
