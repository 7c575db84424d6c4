package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for the MiPush SDK's MiPushClient: there is no push service here, so each call is
 * answered on the main thread through the PushMessageReceiver that the app's manifest declares
 * (registering with the registration id it keeps, alias, account and topic calls with their
 * argument, or a failure when that argument is empty).
 */
public abstract class MiPushClient {

    static final String COMMAND_REGISTER = "register";

    private static final String PREFS = "mipush_stand_in";

    private static final String KEY_REG_ID = "reg_id";

    private static final long ERROR_INVALID_VALUE = 70000002L;

    public static void registerPush(Context context, String appId, String appKey) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String regId = prefs.getString(KEY_REG_ID, null);
        if (regId == null) {
            regId = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_REG_ID, regId).apply();
        }
        answer(context, COMMAND_REGISTER, regId, null);
    }

    public static void unregisterPush(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().clear().apply();
    }

    public static void setAlias(Context context, String alias, String category) {
        answer(context, "set-alias", alias, TextUtils.isEmpty(alias) ? "别名为空" : null);
    }

    public static void unsetAlias(Context context, String alias, String category) {
        answer(context, "unset-alias", alias, TextUtils.isEmpty(alias) ? "别名为空" : null);
    }

    public static void setUserAccount(Context context, String userAccount, String category) {
        answer(context, "set-account", userAccount, TextUtils.isEmpty(userAccount) ? "账号为空" : null);
    }

    public static void unsetUserAccount(Context context, String userAccount, String category) {
        answer(context, "unset-account", userAccount, TextUtils.isEmpty(userAccount) ? "账号为空" : null);
    }

    public static void subscribe(Context context, String topic, String category) {
        answer(context, "subscribe-topic", topic, TextUtils.isEmpty(topic) ? "主题为空" : null);
    }

    public static void unsubscribe(Context context, String topic, String category) {
        answer(context, "unsubscibe-topic", topic, TextUtils.isEmpty(topic) ? "主题为空" : null);
    }

    /**
     * A null reason is a success (result code 0) with the argument; otherwise the call failed.
     * Like Android, each answer goes to a new receiver object.
     */
    private static void answer(Context context, String command, String argument, String reason) {
        Context app = context.getApplicationContext();
        MiPushCommandMessage message = new MiPushCommandMessage(command,
                Collections.singletonList(argument), reason == null ? 0L : ERROR_INVALID_VALUE, reason);
        Handler handler = new Handler(Looper.getMainLooper());
        for (Class<?> type : receivers(app)) {
            Intent intent = new Intent(app, type).putExtra(PushMessageReceiver.EXTRA_MESSAGE, message);
            handler.post(() -> {
                try {
                    ((PushMessageReceiver) type.newInstance()).onReceive(app, intent);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
    }

    /**
     * The PushMessageReceivers among the receivers of the app's manifest.
     */
    private static List<Class<?>> receivers(Context context) {
        List<Class<?>> types = new ArrayList<>();
        try {
            ActivityInfo[] receivers = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_RECEIVERS).receivers;
            for (ActivityInfo info : receivers == null ? new ActivityInfo[0] : receivers) {
                Class<?> type = Class.forName(info.name);
                if (PushMessageReceiver.class.isAssignableFrom(type)) {
                    types.add(type);
                }
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return types;
    }
}
