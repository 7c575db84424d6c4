package com.valnovan.common.util;

import android.arch.lifecycle.LiveData;

/**
 * A LiveData class that has {@code null} value.
 */
public class AbsentLiveData<T> extends LiveData<T> {

    private AbsentLiveData() {
        postValue(null);
    }

    /**
     * Each call returns a new instance; none is shared.
     */
    public static <T> LiveData<T> create() {
        return new AbsentLiveData<>();
    }

}
