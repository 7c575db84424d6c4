/*
 * Runs push registration off the main thread. startRegistration packs a PushReg into an intent
 * with the REG action; onHandleIntent unpacks it and calls registerPush. registerPush hands the
 * PushReg to PushRegRepository, then reports the installed version code and name under the same
 * alias through UserRepository. Both repository fields must be filled through
 * PushIntentServiceInjector before an intent is handled.
 */
package com.valnovan.customer.push;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.valnovan.common.data.source.db.entity.PushReg;
import com.valnovan.common.vo.UserVersion;
import com.valnovan.customer.data.repository.PushRegRepository;
import com.valnovan.customer.data.repository.UserRepository;

import dagger.android.DaggerIntentService;
import timber.log.Timber;

/**
 * Registers the push alias and reports the installed app version.
 */
public class PushIntentService extends DaggerIntentService {

    private static final String ACTION_REG = "com.valnovan.customer.service.action.REG";

    private static final String EXTRA_REG = "com.valnovan.customer.service.extra.reg";

    UserRepository userVersionRepository;

    PushRegRepository pushRepository;

    public PushIntentService() {
        super("PushIntentService");
    }

    /**
     * The PushReg travels as a Parcelable extra; each call queues another intent, and the service
     * handles queued intents one at a time.
     */
    public static void startRegistration(Context context, PushReg reg) {
        Intent intent = new Intent(context, PushIntentService.class);
        intent.setAction(ACTION_REG);
        intent.putExtra(EXTRA_REG, reg);
        context.startService(intent);
    }

    /**
     * The push registration runs before the version lookup, so a NameNotFoundException only skips
     * the version report and is logged.
     */
    private void registerPush(PushReg reg) {
        pushRepository.registerPush(reg);

        try {
            int version = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            String name = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            UserVersion uv = new UserVersion();
            uv.setDevId(reg.alias)
                    .setPlatform(0)
                    .setApp(0)
                    .setVersionCode(version)
                    .setVersionName(name);
            userVersionRepository.checkVersion(uv);
        } catch (PackageManager.NameNotFoundException e) {
            Timber.e(e.getMessage());
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Null intents and intents with any other action are ignored.
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_REG.equals(action)) {
                PushReg reg = intent.getParcelableExtra(EXTRA_REG);
                registerPush(reg);
            }
        }
    }
}
