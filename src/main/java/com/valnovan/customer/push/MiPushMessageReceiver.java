/*
 * Receives Xiaomi push SDK callbacks for pass-through messages, notification arrivals,
 * notification clicks and command results. It keeps the latest registration id, topic, alias,
 * account and accept-time values in instance fields. Each event becomes a localized log string,
 * posted as one Message to CustomerApplication's handler. When onReceiveRegisterResult reports a
 * successful "register", it builds an alias from the installation id and starts PushIntentService
 * with a PushReg carrying it; only then does it call setPush to set that alias on the SDK and
 * subscribe to topics. The fields belong to the receiver instance, so a value written by one
 * callback is visible to a later callback only when the same instance handles both.
 */
package com.valnovan.customer.push;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.valnovan.common.data.source.db.entity.PushReg;
import com.valnovan.common.util.InstallationId;
import com.valnovan.customer.CustomerApplication;
import com.valnovan.customer.R;
import com.valnovan.customer.session.SessionStore;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MiPushMessageReceiver extends PushMessageReceiver {

    /**
     * Registration id, taken from the first command argument of a successful "register" result.
     */
    private String mRegId;

    /**
     * Last topic seen, taken from a message's topic or from a successful subscribe or unsubscribe
     * result.
     */
    private String mTopic;

    /**
     * Last alias seen; after a successful "unset-alias" it holds the alias that was just removed,
     * not null.
     */
    private String mAlias;

    /**
     * Account taken from the first argument of a successful set-account or unset-account result.
     */
    private String mAccount;

    /**
     * Start of the accept-time window, taken from the first argument of a successful "accept-time"
     * result.
     */
    private String mStartTime;

    /**
     * End of the accept-time window, taken from the second argument; it is null when the result
     * carried only one argument.
     */
    private String mEndTime;

    /**
     * Formats the current time as month-day and 12-hour clock time; for example, 14:15:09 on 7
     * March gives "03-07 02:15:09".
     */
    @SuppressLint("SimpleDateFormat")
    private static String getSimpleDate() {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd hh:mm:ss");
        return format.format(new Date());
    }

    /**
     * Sets the alias on the SDK through the application context and records it in
     * SessionStore.pushAlias at once, before any confirming "set-alias" result arrives. It then
     * subscribes to SessionStore.pushTopic only when that is non-null and non-empty, and
     * subscribes to "release" on every call.
     */
    private void setPush(Context context, String alias) {
        //方式一:设配别名
        MiPushClient.setAlias(context.getApplicationContext(), alias, null);
        SessionStore.pushAlias = alias;

        //方式二：添加主题
        if (SessionStore.pushTopic != null && !SessionStore.pushTopic.isEmpty()) {
            MiPushClient.subscribe(context.getApplicationContext(), SessionStore.pushTopic, null);
        }
        MiPushClient.subscribe(context.getApplicationContext(), "release", null);
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage miPushMessage) {
        Log.v("com.valnovan.customer", "onReceivePassThroughMessage is called. " + miPushMessage.toString());
        // The message content fills the placeholder of recv_passthrough_message; the two
        // notification callbacks format their strings the same way.
        String log = context.getString(R.string.recv_passthrough_message, miPushMessage.getContent());

        // The first non-empty of getTopic() and getAlias() is kept; when getTopic() is non-empty, mAlias is left
        // unchanged.
        if (!TextUtils.isEmpty(miPushMessage.getTopic())) {
            mTopic = miPushMessage.getTopic();
        } else if (!TextUtils.isEmpty(miPushMessage.getAlias())) {
            mAlias = miPushMessage.getAlias();
        }

        // Message.obtain takes a cleared Message from the platform pool and only obj is set, so
        // every event this receiver posts reaches the handler with what equal to 0.
        Message msg = Message.obtain();
        msg.obj = log;
        CustomerApplication.getHandler().sendMessage(msg);
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) {
        Log.v("com.valnovan.customer", "onNotificationMessageClicked is called. " + miPushMessage.toString());
        String log = context.getString(R.string.click_notification_message, miPushMessage.getContent());

        if (!TextUtils.isEmpty(miPushMessage.getTopic())) {
            mTopic = miPushMessage.getTopic();
        } else if (!TextUtils.isEmpty(miPushMessage.getAlias())) {
            mAlias = miPushMessage.getAlias();
        }

        // The message is sent even when isNotified() is false, then with a null obj.
        Message msg = Message.obtain();
        // Only messages that were shown in the notification bar get the click log text.
        if (miPushMessage.isNotified()) {// 通知栏消息
            msg.obj = log;
        }
        CustomerApplication.getHandler().sendMessage(msg);
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage miPushMessage) {
        Log.v("com.valnovan.customer", "onNotificationMessageArrived is called. " + miPushMessage.toString());
        // An arrival is handled like a pass-through message: the topic or alias is recorded, then
        // the formatted content is posted.
        String log = context.getString(R.string.arrive_notification_message, miPushMessage.getContent());

        if (!TextUtils.isEmpty(miPushMessage.getTopic())) {
            mTopic = miPushMessage.getTopic();
        } else if (!TextUtils.isEmpty(miPushMessage.getAlias())) {
            mAlias = miPushMessage.getAlias();
        }

        Message msg = Message.obtain();
        msg.obj = log;
        CustomerApplication.getHandler().sendMessage(msg);

    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        Log.v("com.valnovan.customer", "onCommandResult is called. " + miPushCommandMessage.toString());
        String command = miPushCommandMessage.getCommand();
        List<String> arguments = miPushCommandMessage.getCommandArguments();
        // cmdArg1 and cmdArg2 are the first and second arguments, or null when the list is null or
        // too short, so a successful result with no arguments stores null in the matching field.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        String log;
        // Each recognized command stores its argument in the matching field only on success, and
        // the success string embeds that stored value; for example, a successful "set-alias" with
        // arguments ["abc"] sets mAlias to "abc" and formats set_alias_success with "abc".
        if ("register".equals(command)) {
            // In every branch below, a getResultCode() of 0 takes the success path; any other value puts getReason()
            // into the failure string.
            if (miPushCommandMessage.getResultCode() == 0L) {
                mRegId = cmdArg1;
                log = context.getString(R.string.register_success);
            } else {
                log = context.getString(R.string.register_fail);
            }
        } else if ("set-alias".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0L) {
                mAlias = cmdArg1;
                log = context.getString(R.string.set_alias_success, mAlias);
            } else {
                log = context.getString(R.string.set_alias_fail, miPushCommandMessage.getReason());
            }
        } else if ("unset-alias".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0L) {
                mAlias = cmdArg1;
                log = context.getString(R.string.unset_alias_success, mAlias);
            } else {
                log = context.getString(R.string.unset_alias_fail, miPushCommandMessage.getReason());
            }
        } else if ("set-account".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0L) {
                mAccount = cmdArg1;
                log = context.getString(R.string.set_account_success, mAccount);
            } else {
                log = context.getString(R.string.set_account_fail, miPushCommandMessage.getReason());
            }

        } else if ("unset-account".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0L) {
                mAccount = cmdArg1;
                log = context.getString(R.string.unset_account_success, mAccount);
            } else {
                log = context.getString(R.string.unset_account_fail, miPushCommandMessage.getReason());
            }

        } else if ("subscribe-topic".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0L) {
                mTopic = cmdArg1;
                log = context.getString(R.string.subscribe_topic_success, mTopic);
            } else {
                log = context.getString(R.string.subscribe_topic_fail, miPushCommandMessage.getReason());
            }

        } else if ("unsubscibe-topic".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0L) {
                mTopic = cmdArg1;
                log = context.getString(R.string.unsubscribe_topic_success, mTopic);
            } else {
                log = context.getString(R.string.unsubscribe_topic_fail, miPushCommandMessage.getReason());
            }

        } else if ("accept-time".equals(command)) {
            // Start and end come from the first two arguments; with a single argument, mEndTime
            // becomes null and the success string shows "null" for the end.
            if (miPushCommandMessage.getResultCode() == 0L) {
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;
                log = context.getString(R.string.set_accept_time_success, mStartTime, mEndTime);
            } else {
                log = context.getString(R.string.set_accept_time_fail, miPushCommandMessage.getReason());
            }
        } else {
            // Commands not listed above post getReason() as the log text.
            log = miPushCommandMessage.getReason();
        }

        Message msg = Message.obtain();
        msg.obj = log;
        CustomerApplication.getHandler().sendMessage(msg);
    }

    /**
     * Only the "register" command is acted on here, and any other command posts getReason() as
     * text. On success the alias is "customer-android-" followed by the installation id. The same
     * value goes into the PushReg sent to PushIntentService and into setPush, so the alias set on
     * the SDK matches the one registered through the service.
     */
    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage cmdMessage) {
        Log.v("com.valnovan.customer", "onReceiveRegisterResult is called. " + cmdMessage.toString());
        String command = cmdMessage.getCommand();
        List<String> arguments = cmdMessage.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String log;
        if ("register".equals(command)) {
            if (cmdMessage.getResultCode() == 0L) {
                mRegId = cmdArg1;
                String alias = "customer-android-" + InstallationId.getInstallationId(context);
                PushReg reg = new PushReg();
                reg.alias = alias;
                // Platform and app are both 0, the same values PushIntentService puts into the
                // UserVersion it reports.
                reg.platform = 0;
                reg.app = 0;
                // The service handles the PushReg on its own worker thread, so this call returns
                // before registration completes and setPush runs without waiting for it.
                PushIntentService.startRegistration(context, reg);
                log = context.getString(R.string.register_success);
                setPush(context, alias);
            } else {
                log = context.getString(R.string.register_fail);
            }
        } else {
            log = cmdMessage.getReason();
        }

        Message msg = Message.obtain();
        msg.obj = log;
        CustomerApplication.getHandler().sendMessage(msg);
    }
}
