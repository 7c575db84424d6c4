/*
 * Holds two executors: a single background thread for disk and database work, and one that runs
 * tasks on the main thread by posting them to its looper.
 */
package com.valnovan.common;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Global executor pools for the whole application.
 */
@Singleton
public class AppExecutors {

    private final Executor diskIO;

    private final Executor mainThread;

    /**
     * Accepts any pair of executors; the injected constructor below supplies the defaults.
     */
    public AppExecutors(Executor diskIO, Executor mainThread) {
        this.diskIO = diskIO;
        this.mainThread = mainThread;
    }

    @Inject
    public AppExecutors() {
        // A single-thread executor runs the disk tasks it is given one at a time, in the order
        // they were submitted.
        this(Executors.newSingleThreadExecutor(), new MainThreadExecutor());
    }

    public Executor diskIO() {
        return diskIO;
    }

    /**
     * Background database work; the same executor as diskIO.
     */
    public Executor backgroundExecutor() {
        // Returns the same executor as diskIO, so background and disk tasks share one thread and
        // queue behind each other.
        return diskIO;
    }

    public Executor mainThread() {
        return mainThread;
    }

    private static class MainThreadExecutor implements Executor {
        private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(@NonNull Runnable command) {
            // Posts to the main looper's queue, so the command runs later and never inline, even
            // when execute is called from the main thread.
            mainThreadHandler.post(command);
        }
    }
}
