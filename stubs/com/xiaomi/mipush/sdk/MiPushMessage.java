package com.xiaomi.mipush.sdk;

import java.io.Serializable;

/**
 * Stand-in for the MiPush SDK's MiPushMessage: a pushed message as the app's PushMessageReceiver
 * gets it (its content, and the alias or topic it was sent to, which nothing here sets).
 */
public class MiPushMessage implements Serializable {

    private String content;

    private String alias;

    private String topic;

    private boolean notified;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAlias() {
        return alias;
    }

    public String getTopic() {
        return topic;
    }

    public boolean isNotified() {
        return notified;
    }

    public void setNotified(boolean notified) {
        this.notified = notified;
    }

    @Override
    public String toString() {
        return "MiPushMessage{content=" + content + ", alias=" + alias + ", topic=" + topic
                + ", notified=" + notified + "}";
    }
}
