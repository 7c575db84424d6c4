package com.valnovan.common;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.List;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.HasServiceInjector;
import timber.log.Timber;

/**
 * Hands activities and services their injectors, and holds the push client's set-up.
 */
public class BaseApplication extends Application implements HasActivityInjector, HasServiceInjector {

    private static Handler handler;

    DispatchingAndroidInjector<Activity> dispatchingActivityInjector;

    DispatchingAndroidInjector<Service> dispatchingServiceInjector;

    /**
     * Logs the text that push callbacks post as msg.obj; a message without one is skipped.
     */
    public static Handler getHandler() {
        return handler;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        handler = new Handler(Looper.getMainLooper(), msg -> {
            if (msg.obj != null) {
                Timber.i(msg.obj.toString());
            }
            return true;
        });
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return dispatchingActivityInjector;
    }

    @Override
    public AndroidInjector<Service> serviceInjector() {
        return dispatchingServiceInjector;
    }

    /**
     * Registers with the push service, only in the process named processName (the app's main
     * process), not in the push service's own.
     */
    public void initPush(String appId, String appKey, String processName) {
        if (isProcess(processName)) {
            MiPushClient.registerPush(this, appId, appKey);
        }
    }

    public void bindPushAccount(String account) {
        MiPushClient.setUserAccount(this, account, null);
    }

    private boolean isProcess(String processName) {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        int pid = Process.myPid();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid && processName.equals(info.processName)) {
                    return true;
                }
            }
        }
        return false;
    }
}
